// Stand-in for Compose's SolidColor brush.
package unnamed;

public class SolidBrush extends BrushValue {
    public SolidBrush(long color) { super(new int[]{ViewLook.argb(color)}); }
}
