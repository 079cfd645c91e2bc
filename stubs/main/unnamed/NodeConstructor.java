// Stand-in for Compose UI's node factory (LayoutNode.Constructor): what composer.createNode calls to make the
// new node of the plain renderer (a layout, text, image, field or switch node).
package unnamed;

public class NodeConstructor {
    static final byte LAYOUT = 0, TEXT = 1, IMAGE = 2, FIELD = 3, SWITCH = 4;
    final byte kind;

    public NodeConstructor(byte kind) { this.kind = kind; }

    public UiNode create() {
        UiNode node = kind == TEXT ? new TextNode() : kind == IMAGE ? new ImageNode() : kind == FIELD ? new FieldNode()
                : kind == SWITCH ? new SwitchNode() : new UiNode();
        node.emitted = true;
        return node;
    }
}
