// Stand-in for androidx.activity's cached EdgeToEdge implementation for this API level.
package unnamed;

public final class WindowStyleCache {
    public static WindowStyle current;
}
