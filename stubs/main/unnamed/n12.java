// Stand-in for Compose's TextFieldState layout holder (androidx.compose.foundation.text): its offset mapping.
package unnamed;

public class n12 {
    public final Mapping b = new Mapping();
    /** Compose's OffsetMapping: original to transformed offsets. */
    public static class Mapping { public int r(int offset) { return offset; } }
}
