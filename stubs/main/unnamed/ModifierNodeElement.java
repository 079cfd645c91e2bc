// Stand-in for Compose's ModifierNodeElement (androidx.compose.ui.node): creates a node and updates it when the element changes.
package unnamed;

public abstract class ModifierNodeElement {
    public ModifierNode create() { return getNode(); }
    public ModifierNode getNode() { return null; }
    public void setNode(ModifierNode node) {}
    public void update(ModifierNode node) { if (node instanceof NodeInstance) update((NodeInstance) node); else updateNode(node); }
    public void update(NodeInstance node) { updateNode(node); }
    public void updateNode(ModifierNode node) {}
}
