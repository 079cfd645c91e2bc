// Stand-in for Compose's WhitePoint (x, y chromaticity).
package unnamed;

public class WhitePoint {
    public final float x, y;

    public WhitePoint(float x, float y) { this.x = x; this.y = y; }
}
