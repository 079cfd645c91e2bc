// Stand-in for Compose's packed-value comparison (two values packed in a long).
package unnamed;

public final class PackedValues {
    public static boolean equal(long first, long second) { return first == second; }
}
