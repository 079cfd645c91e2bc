// Stand-in for a Compose modifier node holding a callback (androidx.compose.ui.Modifier.Node).
package unnamed;

import kotlin.jvm.functions.Function1;

public class CallbackNode extends NodeInstance {
    public final NodeConfig config;
    public Function1 callback;
    public CallbackNode(NodeConfig config, Function1 callback) { this.config = config; this.callback = callback; }
}
