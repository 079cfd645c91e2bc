// Stand-in for Compose's padding modifier element (PaddingElement, obfuscated n51): start, top, end, bottom in dp.
package unnamed;

public class n51 extends UiModifier {
    final float start, top, end, bottom;

    public n51(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override void applyTo(ViewLook look) { look.pad(start, top, end, bottom); }
}
