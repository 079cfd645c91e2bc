// Stand-in for Compose's Snapshot (androidx.compose.runtime.snapshots): here there is one, the global one.
package unnamed;

public class Snapshot {
    final long id;

    Snapshot(long id) { this.id = id; }

    public long getId() { return id; }
}
