// Stand-in for Compose's TextRange helpers (on a packed range: start in the high 32 bits, end in the low):
// isCollapsed (TextRange.collapsed), max (TextRange.max).
package unnamed;

public class TextRangeQueries {
    public static boolean isCollapsed(long range) { return (int) (range >> 32) == (int) range; }

    public static int max(long range) { return Math.max((int) (range >> 32), (int) range); }
}
