// Stand-in for Compose UI's LayoutNode: getParent() its parent, lookaheadRoot the lookahead root, nodes.outerCoordinator
// the outer coordinator of its modifier chain (getCoordinates() = its coordinates). The plain renderer places nothing,
// so these hold no more than they are given.
package unnamed;

public class ComposeLayoutNode {
    public ComposeLayoutNode lookaheadRoot, parent;
    public final NodeChain nodes = new NodeChain();

    public ComposeLayoutNode getParent() { return parent; }

    /** The node's modifier chain: outerCoordinator is its outer coordinator. */
    public static class NodeChain {
        public final Coordinator outerCoordinator = new Coordinator();
    }

    public static class Coordinator {
        public final NodeCoordinator coordinates = new NodeCoordinator();

        public NodeCoordinator getCoordinates() { return coordinates; }
    }
}
