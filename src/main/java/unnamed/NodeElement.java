/*
 * Modifier element that carries a layout anchor, pin state, clip shape and scroll spec into an
 * ElementNode. create builds a node from the four values. update moves an existing node onto this
 * element's values and keeps the anchor's back-reference and attach state in step with the node.
 * Identical references give identical hashes, so equal elements always hash equally.
 */
package unnamed;

final class NodeElement extends ModifierNodeElement {
    public final ShapeSpec clipShape;
    public final NodeAnchor layoutNode;
    public final StateRefresher pinState;
    public final ScrollSpec scrollState;

    @Override
    public final ModifierNode create() {
        return new ElementNode(this.layoutNode, this.pinState, this.clipShape, this.scrollState);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ElementNode node = (ElementNode) modifierNode;
        // The old anchor's back-reference is cleared first so it stops pointing at this node. If
        // the anchor is unchanged, the next two lines restore it.
        node.layoutNode.ownerNode = null;
        node.layoutNode = this.layoutNode;
        node.layoutNode.ownerNode = node;
        // The new anchor's attach state is copied from the node, so it matches whether the node is
        // attached right now.
        node.layoutNode.attachState = node.isAttached ? AttachState.Attached : AttachState.Detached;
        node.pinState = this.pinState;
        node.clipShape = this.clipShape;
        node.scrollState = this.scrollState;
    }

    public NodeElement(NodeAnchor layoutNode, StateRefresher pinState, ShapeSpec clipShape, ScrollSpec scrollState) {
        this.layoutNode = layoutNode;
        this.pinState = pinState;
        this.clipShape = clipShape;
        this.scrollState = scrollState;
    }

    @Override
    public final int hashCode() {
        int result = this.layoutNode.hashCode();
        // Combines the four field hashes in declaration order with the usual multiplier of 31.
        // Each field's own hashCode is called, so a null field would throw here.
        return ((((result * 31) + this.pinState.hashCode()) * 31) + this.clipShape.hashCode()) * 31 + this.scrollState.hashCode();
    }

    // elements are equal only when they hold the very same instances
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NodeElement) {
                NodeElement element = (NodeElement) obj;
                if (this.layoutNode == element.layoutNode && this.pinState == element.pinState
                        && this.clipShape == element.clipShape && this.scrollState == element.scrollState) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
