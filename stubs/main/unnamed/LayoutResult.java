// Stand-in for Compose's MeasureResult (androidx.compose.ui.layout).
package unnamed;

/**
 * Lacks Compose's alignment lines and placeChildren.
 */
public class LayoutResult implements MeasureOutcome {
    public final int width, height;
    public LayoutResult(int width, int height) { this.width = width; this.height = height; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
