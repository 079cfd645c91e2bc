// Stand-in for Compose's border modifier element: a stroke of the brush's first colour around the view.
package unnamed;

public class BorderModifier extends UiModifier {
    final float width;
    final BrushValue brush;
    final Shape shape;

    public BorderModifier(float width, BrushValue brush, RoundedShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override void applyTo(ViewLook look) {
        look.strokeWidth = Math.max(1, look.px(width));
        look.strokeColor = brush.colors[0];
        look.shape(shape.radius);
    }
}
