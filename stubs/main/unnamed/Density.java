// Stand-in for Compose's Density (androidx.compose.ui.unit) as a magnifier uses it: the renderer's density (xy), dp to px.
package unnamed;

public class Density extends xy {
    public Density(float density) { super(density, 1f); }
    public float toPx(float dp) { return dp * density; }
    /** A packed DpSize (width/height float bits) as a packed Size in px; the unspecified value stays as it is. */
    public long toSize(long dpSize) {
        if (dpSize == 0x7FC000007FC00000L) return dpSize;
        return ((long) Float.floatToRawIntBits(toPx(Float.intBitsToFloat((int) (dpSize >> 32)))) << 32) | (Float.floatToRawIntBits(toPx(Float.intBitsToFloat((int) dpSize))) & 0xFFFFFFFFL);
    }
}
