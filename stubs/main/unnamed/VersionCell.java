// Stand-in for a Compose state record stamped with the snapshot id it was created in, renamed.
package unnamed;

public final class VersionCell {
    public final Object snapshotId;

    public VersionCell(Object snapshotId) { this.snapshotId = snapshotId; }
}
