// Stand-in for Compose's node emitter (androidx.compose.runtime): endNode ends a node.
package unnamed;

public class NodeEmitter {
    public void endNode() {}
}
