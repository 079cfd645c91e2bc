// Stand-in for Compose's Offset (androidx.compose.ui.geometry): two floats packed in one long, x high, y low.
package unnamed;

public final class PlaneOffset {
    public final long packed;
    public final float x, y;

    public PlaneOffset(long packed) {
        this.packed = packed;
        this.x = Float.intBitsToFloat((int) (packed >>> 32));
        this.y = Float.intBitsToFloat((int) packed);
    }

    public PlaneOffset(float x, float y) {
        this(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL));
    }

    public PlaneOffset plus(PlaneOffset other) { return new PlaneOffset(x + other.x, y + other.y); }

    @Override public boolean equals(Object o) { return o instanceof PlaneOffset && ((PlaneOffset) o).packed == packed; }

    @Override public int hashCode() { return Long.hashCode(packed); }
}
