// Stand-in for kotlin stdlib Long.coerceIn (RangesKt), renamed.
package unnamed;

public final class MathUtils {
    public static long coerceIn(long value, long min, long max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
}
