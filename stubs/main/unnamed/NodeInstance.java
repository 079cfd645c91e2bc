// Stand-in for a Compose modifier node (androidx.compose.ui.Modifier.Node) made by SimpleNodeSpec/ValueNodeSpec.
package unnamed;

public class NodeInstance extends ModifierNode {
    public void invalidate() {}
}
