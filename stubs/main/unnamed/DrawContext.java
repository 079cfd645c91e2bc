// Stand-in for Compose's DrawContext (androidx.compose.ui.graphics.drawscope): size, canvas and transform of a draw.
package unnamed;

public class DrawContext {
    public long sizePacked;
    public final CanvasState canvas = new CanvasState();
    public final DrawState state = new DrawState((byte) 0);
    public long getSizePacked() { return sizePacked; }
}
