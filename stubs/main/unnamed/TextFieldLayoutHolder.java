// Stand-in for Compose's TextFieldState layout holder (androidx.compose.foundation.text): its offset mapping.
package unnamed;

public class TextFieldLayoutHolder {
    public final OffsetMapping offsetMapping = new OffsetMapping();
    /** Compose's OffsetMapping: original to transformed offsets. */
    public static class OffsetMapping { public int originalToTransformed(int offset) { return offset; } }
}
