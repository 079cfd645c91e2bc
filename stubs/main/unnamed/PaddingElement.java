// Stand-in for Compose's padding modifier element: start, top, end, bottom in dp.
package unnamed;

public class PaddingElement extends UiModifier {
    final float start, top, end, bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override void applyTo(ViewLook look) { look.pad(start, top, end, bottom); }
}
