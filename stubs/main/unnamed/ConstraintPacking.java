// Stand-in for Compose's Constraints (androidx.compose.ui.unit): min/max width and height packed in a long, 16 bits each (0xFFFF = unbounded).
package unnamed;

public final class ConstraintPacking {
    static long field(int value) { return value == Integer.MAX_VALUE ? 0xFFFF : Math.max(0, Math.min(value, 0xFFFE)); }
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }
    /** Bits of mask 1, 2, 4, 8 take the defaults 0, unbounded, 0, unbounded. */
    public static long pack$default(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return pack((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth, (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }
}
