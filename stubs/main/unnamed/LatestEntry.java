// Stand-in for a Compose interaction that cancels a pending one (e.g. DragInteraction.Cancel).
package unnamed;

public class LatestEntry extends ValueEntry {
    public final Object pending;

    public LatestEntry(Object pending) { this.pending = pending; }
}
