// Stand-in for Compose's DrawScope.drawRect (androidx.compose.ui.graphics.drawscope).
package unnamed;

public class CanvasScope {
    public static void drawFill(CanvasScope scope, long color, long topLeft, long size, float alpha, int mask) {}
}
