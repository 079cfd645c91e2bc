// Stand-in for Compose's Brush (gradients): the renderer keeps the colours, top to bottom.
package unnamed;

import java.util.List;

public class BrushValue {
    final int[] colors;

    BrushValue(int[] colors) { this.colors = colors; }

    static BrushValue gradient(Object colorValues) {
        List<?> list = (List<?>) colorValues;
        int[] colors = new int[list.size()];
        for (int i = 0; i < colors.length; i++) colors[i] = ViewLook.argb(((ColorValue) list.get(i)).value);
        return new BrushValue(colors);
    }
}
