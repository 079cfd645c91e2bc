// Stand-in for a Compose modifier node holding a callback (androidx.compose.ui.Modifier.Node).
package unnamed;

public class CallbackNode extends NodeInstance {
    public final NodeConfig config;
    public UnaryFunction callback;
    public CallbackNode(NodeConfig config, UnaryFunction callback) { this.config = config; this.callback = callback; }
}
