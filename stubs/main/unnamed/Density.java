// Stand-in for Compose's Density (androidx.compose.ui.unit): the renderer's density and font scale, dp to px, and a
// TextUnit in sp to dp (toDp).
package unnamed;

public class Density {
    public final float density, fontScale;

    public Density(float density, float fontScale) { this.density = density; this.fontScale = fontScale; }

    public Density(float density) { this(density, 1f); }

    public float toDp(long size) { return ComposeNodes.spValue(size) * fontScale; }

    public float toPx(float dp) { return dp * density; }
    /** A packed DpSize (width/height float bits) as a packed Size in px; the unspecified value stays as it is. */
    public long toSize(long dpSize) {
        if (dpSize == 0x7FC000007FC00000L) return dpSize;
        return ((long) Float.floatToRawIntBits(toPx(Float.intBitsToFloat((int) (dpSize >> 32)))) << 32) | (Float.floatToRawIntBits(toPx(Float.intBitsToFloat((int) dpSize))) & 0xFFFFFFFFL);
    }
}
