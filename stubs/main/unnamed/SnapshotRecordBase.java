// Stand-in for Compose's StateRecord as subclassed with assign/create (androidx.compose.runtime.snapshots).
package unnamed;

public abstract class SnapshotRecordBase extends StateRecord {
    public SnapshotRecordBase(long snapshotId) { super(snapshotId); }

    public abstract void assign(SnapshotRecordBase value);

    public abstract SnapshotRecordBase create(long snapshotId);
}
