// Stand-in for a Parcelable value class read back from a Bundle (obfuscated r2).
package unnamed;

public abstract class r2 implements android.os.Parcelable {
}
