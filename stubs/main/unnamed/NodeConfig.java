// Stand-in for Compose's node configuration passed to a CallbackNode.
package unnamed;

public class NodeConfig {
}
