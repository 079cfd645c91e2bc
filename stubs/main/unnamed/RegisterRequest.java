// Stand-in for Play services' listener registration request (queued on a client), renamed: a key and its holder.
package unnamed;

public final class RegisterRequest {
    public final Object key;
    public final ListenerHolder holder;

    public RegisterRequest(Object key, ListenerHolder holder) { this.key = key; this.holder = holder; }
}
