// Stand-in for Compose's PaddingValues (start, top, end, bottom in dp; the left and right
// padding for a layout direction).
package unnamed;

public class PaddingValues {
    final float start, top, end, bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public float calculateLeftPadding(LayoutDirection direction) { return direction == LayoutDirection.Ltr ? start : end; }

    public float calculateRightPadding(LayoutDirection direction) { return direction == LayoutDirection.Ltr ? end : start; }
}
