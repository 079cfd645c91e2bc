// Stand-in for androidx BundleCompat.getParcelable on API 34+ (obfuscated tk.b).
package unnamed;

public final class tk {
    public static Object b(String key, android.os.Bundle bundle) { return bundle.getParcelable(key, r2.class); }
}
