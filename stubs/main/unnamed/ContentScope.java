// Stand-in for Compose's ContentDrawScope (androidx.compose.ui.graphics.drawscope).
package unnamed;

public class ContentScope {
    public final DrawContext drawContext = new DrawContext();
    public Object modifierChain;
    public Object style;
    /**
     * Draws nothing, unlike Compose.
     */
    public void drawContent() {}
}
