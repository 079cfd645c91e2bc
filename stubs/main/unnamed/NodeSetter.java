// Stand-in for Compose UI's node property setters (ComposeUiNode.SetMeasurePolicy, SetResolvedCompositionLocals,
// SetCompositeKeyHash, SetModifier): each sets one property of the current node of the plain renderer.
package unnamed;

public class NodeSetter {
    public static final NodeSetter POLICY = new NodeSetter((byte) 0), LOCALS = new NodeSetter((byte) 1),
            HASH = new NodeSetter((byte) 2), MODIFIER = new NodeSetter((byte) 3);
    final byte kind;

    NodeSetter(byte kind) { this.kind = kind; }

    public void set(UiNode node, Object value) {
        if (kind == 0) node.policy = value;
        else if (kind == 3) node.modifier = value;
    }
}
