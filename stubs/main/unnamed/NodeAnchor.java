// Stand-in for Compose's anchor that links a layout position to its owning ElementNode.
package unnamed;

public class NodeAnchor {
    public ElementNode ownerNode;
    public AttachState attachState;
}
