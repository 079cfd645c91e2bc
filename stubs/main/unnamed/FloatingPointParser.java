// Stand-in for kotlin's ULong equality (equals-impl0), renamed.
package unnamed;

public final class FloatingPointParser {
    public static boolean bitsEqual(long a, long b) { return a == b; }
}
