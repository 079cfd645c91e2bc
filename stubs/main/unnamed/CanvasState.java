// Stand-in for Compose's Canvas (androidx.compose.ui.graphics.Canvas) over an android.graphics.Canvas.
package unnamed;

public class CanvasState {
    /**
     * Holds its own canvas with no bitmap rather than wrapping one the view draws on.
     */
    public final android.graphics.Canvas canvas = new android.graphics.Canvas();
    public Object value;
    public long saveCount() { return canvas.getSaveCount(); }
    public android.graphics.Canvas transform() { return canvas; }
    public void restoreToCount(long count) { canvas.restoreToCount((int) count); }
}
