// Stand-in for the Compose modifier node NodeElement creates (androidx.compose.ui.Modifier.Node).
package unnamed;

public class ElementNode extends ModifierNode {
    public NodeAnchor layoutNode;
    public Object pinState;
    public ShapeSpec clipShape;
    public ScrollSpec scrollState;
    public boolean isAttached;
    public ElementNode(NodeAnchor layoutNode, Object pinState, ShapeSpec clipShape, ScrollSpec scrollState) {
        this.layoutNode = layoutNode; this.pinState = pinState; this.clipShape = clipShape; this.scrollState = scrollState;
    }
}
