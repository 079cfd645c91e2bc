// Stand-in for Compose's MutableFloatState record (androidx.compose.runtime.SnapshotMutableFloatStateImpl.FloatStateStateRecord).
package unnamed;

public class FloatStateRecord extends StateRecord {
    public float value;
    public FloatStateRecord(float value, long snapshotId) { super(snapshotId); this.value = value; }
}
