// Stand-in for Google Play services' ListenerHolder as built by the app (a kind byte): a listener map
// (`listeners`) or, for a registration, the parent holder and its completion source.
package unnamed;

import java.util.HashMap;

public final class ListenerHolder {
    public final byte kind;
    public final Object listeners;
    public final ListenerHolder parent;
    public final CompletionSource source;
    public final boolean flag;

    public ListenerHolder(byte kind, ListenerHolder parent, CompletionSource source, boolean flag) {
        this.kind = kind;
        this.parent = parent;
        this.source = source;
        this.flag = flag;
        this.listeners = new HashMap<Object, Object>();
    }
}
