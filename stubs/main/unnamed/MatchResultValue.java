// Stand-in for kotlin's MatchResult, renamed: the matched index range.
package unnamed;

/**
 * Holds only the range, without kotlin MatchResult's value, groups or next().
 */
public final class MatchResultValue {
    private final Range range;

    public MatchResultValue(int start, int endInclusive) { range = new Range(start, endInclusive); }

    public Range range() { return range; }

    public static final class Range {
        public final int start;
        public final int endInclusive;

        Range(int start, int endInclusive) {
            this.start = start;
            this.endInclusive = endInclusive;
        }
    }
}
