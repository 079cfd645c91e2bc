// Stand-in for a Compose interaction that ends a pending one at once (e.g. DragInteraction.Stop).
package unnamed;

public class ImmediateEntry extends ValueEntry {
    public final Object pending;

    public ImmediateEntry(Object pending) { this.pending = pending; }
}
