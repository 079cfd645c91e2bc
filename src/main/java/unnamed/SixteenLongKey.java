/*
 * Immutable key made of sixteen long components with value equality. equals compares the
 * components pairwise through FloatingPointParser.bitsEqual, from part0 to part15, and stops at
 * the first mismatch. hashCode threads a running value through HashUtils.combine with 31 and each
 * next part in the same order. The fields are declared in name order, but the constructor, equals
 * and hashCode all use numeric order.
 */
package unnamed;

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

    public SixteenLongKey(long part0, long part1, long part2, long part3, long part4, long part5, long part6, long part7,
            long part8, long part9, long part10, long part11, long part12, long part13, long part14, long part15) {
        // Each constructor parameter goes to the field with the same number, whatever the order of
        // the field declarations.
        this.part0 = part0;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
        this.part9 = part9;
        this.part10 = part10;
        this.part11 = part11;
        this.part12 = part12;
        this.part13 = part13;
        this.part14 = part14;
        this.part15 = part15;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and any non-key object compare unequal. The class is final, so passing instanceof
        // means the object is exactly a SixteenLongKey.
        if (other == null || !(other instanceof SixteenLongKey)) {
            return false;
        }
        SixteenLongKey key = (SixteenLongKey) other;
        // Every part is compared through bitsEqual rather than ==, and the first differing part
        // returns false. For example, keys that differ only in part15 pass fifteen checks and fail
        // on the last one.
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
        // Starts from hash(part0) * 31, then feeds in part1 through part14 one at a time. The
        // innermost call takes part1 and the outermost takes part14.
        int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                        HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(
                                HashUtils.combine(Long.hashCode(this.part0) * 31, 31,
                                        this.part1), 31, this.part2), 31, this.part3), 31,
                                this.part4), 31, this.part5), 31, this.part6), 31, this.part7), 31,
                        this.part8), 31, this.part9), 31, this.part10), 31, this.part11), 31,
                this.part12), 31, this.part13), 31, this.part14);
        // part15's hash is added last with no further multiply, which completes the
        // part0-to-part15 order also used by equals.
        return Long.hashCode(this.part15) + result;
    }
}
