// Stand-in for Compose UI's LayoutNode under the Kotlin side's obfuscated name: U = its constructor (the node
// factory); u() the parent, m the lookahead root, J.d the outer coordinator (T0 = its coordinates). The plain
// renderer places nothing, so these hold no more than they are given.
package unnamed;

public class gm0 {
    public static final zr U = new zr((byte) 0);
    public gm0 m, parent;
    public final Nodes J = new Nodes();

    public gm0 u() { return parent; }

    /** The node's modifier chain: d is its outer coordinator. */
    public static class Nodes {
        public final Coordinator d = new Coordinator();
    }

    public static class Coordinator {
        public final NodeCoordinator coordinates = new NodeCoordinator();

        public NodeCoordinator T0() { return coordinates; }
    }
}
