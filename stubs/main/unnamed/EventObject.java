// Stand-in for Compose's pointer event records (kind byte as built): the pointers (or changes) and the
// event they came from.
package unnamed;

public final class EventObject {
    public final Object pointers;
    public final Object source;
    public final byte kind;

    public EventObject(Object pointers, Object source, byte kind) {
        this.pointers = pointers;
        this.source = source;
        this.kind = kind;
    }
}
