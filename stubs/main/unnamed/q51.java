// Stand-in for Compose's PaddingValues (start, top, end, bottom in dp; b = left, a = right for a direction).
package unnamed;

public class q51 {
    final float start, top, end, bottom;

    public q51(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public float b(LayoutDirection direction) { return direction == LayoutDirection.Ltr ? start : end; }

    public float a(LayoutDirection direction) { return direction == LayoutDirection.Ltr ? end : start; }
}
