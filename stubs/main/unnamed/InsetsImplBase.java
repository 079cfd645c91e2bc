// Stand-in for androidx.core's WindowInsetsCompat.Impl helpers: system-bar appearances compared.
package unnamed;

public final class InsetsImplBase {
    public static boolean insetsEqual(int first, int second) { return first == second; }
}
