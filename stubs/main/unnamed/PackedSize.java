// Stand-in for Compose's IntSize equality (androidx.compose.ui.unit).
package unnamed;

public final class PackedSize {
    public static boolean equalsPacked(long a, long b) { return a == b; }
}
