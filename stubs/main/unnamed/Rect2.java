// Stand-in for Compose's Rect (androidx.compose.ui.geometry.Rect), also named FloatRect: float left/top/right/bottom; ZERO is Rect.Zero.
package unnamed;

public class Rect2 {
    public static final Rect2 ZERO = new Rect2(0f, 0f, 0f, 0f);
    public final float left, top, right, bottom;
    public Rect2(float left, float top, float right, float bottom) { this.left = left; this.top = top; this.right = right; this.bottom = bottom; }
}
