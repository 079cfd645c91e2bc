// Stand-in for Compose's Rect (androidx.compose.ui.geometry): a left, b top, c right, d bottom.
package unnamed;

public class pe1 {
    public static final pe1 e = new pe1(0f, 0f, 0f, 0f);
    public final float a, b, c, d;
    public pe1(float a, float b, float c, float d) { this.a = a; this.b = b; this.c = c; this.d = d; }
}
