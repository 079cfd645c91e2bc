package unnamed;

/**
 * Packs a density and a font scale into one long: the density's raw bits in the high
 * 32 bits, the font scale's raw bits in the low 32 bits.
 */
public abstract class InlineDensity {
    public static final int ZERO;
    public static final long UNSPECIFIED;

    static {
        ZERO = 0;
        UNSPECIFIED = pack(Float.NaN, Float.NaN);
    }

    public static long pack(float density, float fontScale) {
        long densityBits = Float.floatToRawIntBits(density);
        // The mask keeps the font scale's bits out of the high half. E.g. density 2.0f
        // (0x40000000) and font scale 1.0f (0x3F800000) pack to 0x400000003F800000.
        return Float.floatToRawIntBits(fontScale) & 0xffffffffL | densityBits << 32;
    }

    public static String toString(long packedValue) {
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packedValue >> 32)) + ", fontScale="
                + Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) + ")";
    }
}
