// Stand-in for Compose's runtime diagnostics (a logged message).
package unnamed;

public final class Diagnostics {
    public static void report(String message) { android.util.Log.w("Compose", message); }
}
