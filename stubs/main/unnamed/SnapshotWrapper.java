// Stand-in for a Compose wrapper over a SnapshotSource.
package unnamed;

public class SnapshotWrapper {
    public final SnapshotSource source;
    public SnapshotWrapper(SnapshotSource source) { this.source = source; }
}
