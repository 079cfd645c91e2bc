// Stand-in for a renamed Compose holder of a node: the node it holds (node()) and the readiness value
// an animation waits on (ready).
package unnamed;

public class NodeHolder {
    public Object node;
    public Object ready;

    public Object node() { return node; }
}
