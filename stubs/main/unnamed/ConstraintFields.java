// Stand-in for Compose's Constraints getters (androidx.compose.ui.unit): reads what ConstraintPacking packs.
package unnamed;

public final class ConstraintFields {
    /**
     * Fixed 16-bit fields, unlike Compose's variable-width encoding.
     */
    static int field(long constraints, int shift) { int v = (int) (constraints >>> shift & 0xFFFF); return v == 0xFFFF ? Integer.MAX_VALUE : v; }
    public static int minWidth(long c) { return field(c, 0); }
    public static int maxWidth(long c) { return field(c, 16); }
    public static int minHeight(long c) { return field(c, 32); }
    public static int maxHeight(long c) { return field(c, 48); }
}
