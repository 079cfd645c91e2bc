// Stand-in for a Compose Rect (androidx.compose.ui.geometry.Rect) that a BringIntoView request moves by a packed offset.
package unnamed;

public class Bounds {
    public final float left, top, right, bottom;
    public Bounds(float left, float top, float right, float bottom) { this.left = left; this.top = top; this.right = right; this.bottom = bottom; }
    /** Moves by a packed offset: x float bits high, y float bits low. */
    public Bounds offsetBy(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)), y = Float.intBitsToFloat((int) offset);
        return new Bounds(left + x, top + y, right + x, bottom + y);
    }
}
