// Stand-in for Compose's StateRecord (androidx.compose.runtime.snapshots): one value record of a state object,
// chained by next; with one global snapshot a state reads and writes its first record.
package unnamed;

public class StateRecord {
    public long snapshotId;
    public StateRecord next;

    public StateRecord() {}

    public StateRecord(long snapshotId) { this.snapshotId = snapshotId; }
}
