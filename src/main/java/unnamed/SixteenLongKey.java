package unnamed;

/**
 * Value key of sixteen longs; equality and hash both cover every part.
 */
public final class SixteenLongKey {
    public final long part0;
    public final long part1;
    public final long part10;
    public final long part11;
    public final long part12;
    public final long part13;
    public final long part14;
    public final long part15;
    public final long part2;
    public final long part3;
    public final long part4;
    public final long part5;
    public final long part6;
    public final long part7;
    public final long part8;
    public final long part9;

    public SixteenLongKey(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8,
            long j9, long j10, long j11, long j12, long j13, long j14, long j15, long j16) {
        this.part0 = j;
        this.part1 = j2;
        this.part2 = j3;
        this.part3 = j4;
        this.part4 = j5;
        this.part5 = j6;
        this.part6 = j7;
        this.part7 = j8;
        this.part8 = j9;
        this.part9 = j10;
        this.part10 = j11;
        this.part11 = j12;
        this.part12 = j13;
        this.part13 = j14;
        this.part14 = j15;
        this.part15 = j16;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof SixteenLongKey)) {
            return false;
        }
        SixteenLongKey key = (SixteenLongKey) other;
        int defaultId = ColorConstants.DEFAULT_ID;
        // Parts are compared with bitsEqual in order from part0 to part15, and the first mismatch
        // returns false.
        if (!FloatingPointParser.bitsEqual(this.part0, key.part0)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part1, key.part1)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part2, key.part2)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part3, key.part3)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part4, key.part4)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part5, key.part5)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part6, key.part6)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part7, key.part7)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part8, key.part8)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part9, key.part9)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part10, key.part10)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part11, key.part11)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part12, key.part12)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part13, key.part13)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part14, key.part14)) {
            return false;
        }
        if (!FloatingPointParser.bitsEqual(this.part15, key.part15)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int defaultId = ColorConstants.DEFAULT_ID;
        // Starts from Long.hashCode(part0) * 31, so part0 = 2 gives 62, then folds part1 to part14
        // in through combine with 31.
        int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                        HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                                HashUtils.combine(Long.hashCode(this.part0) * 31, 31,
                                        this.part1), 31, this.part2), 31, this.part3), 31,
                                this.part4), 31, this.part5), 31, this.part6), 31, this.part7), 31,
                        this.part8), 31, this.part9), 31, this.part10), 31, this.part11), 31,
                this.part12), 31, this.part13), 31, this.part14);
        // part15 is added last and is not multiplied, so it adds Long.hashCode(part15) directly,
        // e.g. 2 for a value of 2.
        return Long.hashCode(this.part15) + result;
    }
}
