// Stand-in for Compose's CubicBezierEasing (androidx.compose.animation.core).
package unnamed;

public class CubicBezier {
    public final float a, b, c, d;
    public CubicBezier(float a, float b, float c, float d) { this.a = a; this.b = b; this.c = c; this.d = d; }
}
