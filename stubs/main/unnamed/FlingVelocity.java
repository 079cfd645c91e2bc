// Stand-in for Compose's Velocity: x and y packed as two floats in a long.
package unnamed;

public class FlingVelocity {
    public final long packed;

    public FlingVelocity(long packed) { this.packed = packed; }

    public FlingVelocity(float x, float y) {
        this(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL));
    }

    public float x() { return Float.intBitsToFloat((int) (packed >> 32)); }

    public float y() { return Float.intBitsToFloat((int) packed); }

    public boolean isZero() { return x() == 0f && y() == 0f; }
}
