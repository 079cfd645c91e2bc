// Stand-in for the Parcelable.Creator of MutableFloatState (Compose's ParcelableSnapshotMutableFloatState).
package unnamed;

public class FloatStateCreator implements android.os.Parcelable.Creator<MutableFloatState> {
    public FloatStateCreator(byte kind) {}
    public MutableFloatState createFromParcel(android.os.Parcel parcel) { return new MutableFloatState(parcel.readFloat()); }
    public MutableFloatState[] newArray(int size) { return new MutableFloatState[size]; }
}
