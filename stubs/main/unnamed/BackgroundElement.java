// Stand-in for Compose's background modifier element: a colour or a brush
// filling the view's shape.
package unnamed;

public class BackgroundElement extends UiModifier {
    final long color;
    final Object brush, shape;

    public BackgroundElement(long color, Object brush, Object shape, int defaults) {
        this.color = color;
        this.brush = brush;
        this.shape = shape;
    }

    @Override void applyTo(ViewLook look) {
        look.paint(brush instanceof BrushValue ? ((BrushValue) brush).colors : new int[]{ViewLook.argb(color)});
        if (shape instanceof Shape && look.radius == 0) look.shape(((Shape) shape).radius);
    }
}
