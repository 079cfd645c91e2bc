// Stand-in for Compose's WhitePoint (x, y chromaticity).
package unnamed;

public class f72 {
    public final float x, y;

    public f72(float x, float y) { this.x = x; this.y = y; }
}
