// Stand-in for a Parcelable value class read back from a Bundle.
package unnamed;

public abstract class ParcelableValue implements android.os.Parcelable {
}
