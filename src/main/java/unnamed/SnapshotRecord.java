/*
 * A versioned record that holds a ListContent owner and two int counters. assign copies all three
 * fields from another SnapshotRecord under SnapshotGlobals.lock. create builds a record with the
 * given id that shares the current owner, with both counters starting at zero.
 */
package unnamed;

public final class SnapshotRecord extends SnapshotRecordBase {
	public ListContent owner;
	public int oelComponents;
	public int oelRects;

	public SnapshotRecord(long snapshotId, ListContent owner) {
		super(snapshotId);
		this.owner = owner;
	}

	@Override
	public final void assign(SnapshotRecordBase record) {
		synchronized (SnapshotGlobals.lock) {
			this.owner = ((SnapshotRecord) record).owner;
			this.oelComponents = ((SnapshotRecord) record).oelComponents;
			this.oelRects = ((SnapshotRecord) record).oelRects;
		}
	}

	@Override
	public final SnapshotRecordBase create(long snapshotId) {
		return new SnapshotRecord(snapshotId, owner);
	}
}
