// Stand-in for androidx BundleCompat.getParcelable on API 34+.
package unnamed;

public final class BundleCompat {
    public static Object getParcelable(String key, android.os.Bundle bundle) { return bundle.getParcelable(key, ParcelableValue.class); }
}
