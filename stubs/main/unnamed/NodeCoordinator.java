// Stand-in for Compose's NodeCoordinator (androidx.compose.ui.node): layoutNodeRef holds its layout node.
package unnamed;

public class NodeCoordinator {
    public final LayoutNodeRef layoutNodeRef = new LayoutNodeRef();
    /** Holds the coordinator's layout node. */
    public static class LayoutNodeRef { public ComposeLayoutNode layoutNode; }
}
