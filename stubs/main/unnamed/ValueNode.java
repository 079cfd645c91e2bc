// Stand-in for a Compose modifier node holding one value (androidx.compose.ui.Modifier.Node).
package unnamed;

public class ValueNode extends NodeInstance {
    public NodeValue value;
}
