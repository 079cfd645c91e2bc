/*
 * Holds a float as snapshot-aware state. Reads resolve the record that is readable in the current
 * snapshot. Writes change a writable record obtained under the global snapshot lock and then
 * report the write. Records form a chain headed by state. A concurrent merge succeeds only when
 * both sides wrote the same float. A parcel carries just the float that is readable when it is
 * written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableFloatState extends StateObjectBase implements Parcelable, ReadableStateObject, StateRecordHolder, StateProvider {
   public static final Parcelable.Creator<MutableFloatState> CREATOR = new FloatStateCreator((byte)0);
   public FloatStateRecord state;

   public MutableFloatState(float value) {
      Snapshot snapshot = Snapshots.current();
      FloatStateRecord record = new FloatStateRecord(value, snapshot.getId());
      // Outside the root snapshot, a second record tagged with id 1 is chained behind the record
      // for the current snapshot's id.
      if (!(snapshot instanceof RootSnapshot)) {
         record.next = new FloatStateRecord(value, 1L);
      }
      this.state = record;
   }

   @Override
   public final SnapshotPolicy getPolicy() {
      return SnapshotPolicy.STATE_POLICY;
   }

   @Override
   public final StateRecord getFirstRecord() {
      return this.state;
   }

   @Override
   public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
      FloatStateRecord currentRecord = (FloatStateRecord)current;
      FloatStateRecord appliedRecord = (FloatStateRecord)applied;
      // Equal values keep current: 2.0 against 2.0 merges, while 1.0 against 2.0 returns null as a
      // conflict. Because == is used, two NaN writes also conflict.
      if (currentRecord.value == appliedRecord.value) {
         return current;
      }
      return null;
   }

   @Override
   public final void setFirstRecord(StateRecord record) {
      this.state = (FloatStateRecord)record;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final float getFloatValue() {
      return ((FloatStateRecord)Snapshots.readable(this.state, this)).value;
   }

   @Override
   public final Object getValue() {
      return this.getFloatValue();
   }

   public final void setFloatValue(float value) {
      FloatStateRecord current = (FloatStateRecord)Snapshots.firstRecord(this.state);
      // An unchanged value skips both the write and the notification. With ==, a NaN write always
      // goes ahead, and -0.0 counts as equal to 0.0.
      if (current.value == value) {
         return;
      }

      FloatStateRecord state = this.state;
      Snapshot snapshot;
      // The current snapshot and its writable record are taken together under the lock. The
      // notification runs after the lock is released.
      synchronized (Snapshots.lock) {
         snapshot = Snapshots.current();
         ((FloatStateRecord)Snapshots.writable(state, this, snapshot, current)).value = value;
      }
      Snapshots.notifyWrite(snapshot, this);
   }

   @Override
   public final void setValue(Object value) {
      // Takes any Number. Anything else throws ClassCastException.
      this.setFloatValue(((Number)value).floatValue());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MutableFloatState(value=");
      // Prints the first record in the chain, not the one readable in the current snapshot.
      builder.append(((FloatStateRecord)Snapshots.firstRecord(this.state)).value);
      builder.append(")@");
      builder.append(this.hashCode());
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeFloat(this.getFloatValue());
   }
}
