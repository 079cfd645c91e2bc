// Stand-in for Compose's invalidateDraw (androidx.compose.ui.node.DrawModifierNodeKt).
package unnamed;

public final class DrawNodes {
    public static void invalidateDraw(Object node) {}
}
