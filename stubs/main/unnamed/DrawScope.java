// Stand-in for Compose's DrawScope (androidx.compose.ui.graphics.drawscope).
package unnamed;

/**
 * A class here, defaulting to Ltr, where Compose's DrawScope is an interface.
 */
public class DrawScope {
    public final DrawContext drawContext = new DrawContext();
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public LayoutDirection getLayoutDirection() { return layoutDirection; }
}
