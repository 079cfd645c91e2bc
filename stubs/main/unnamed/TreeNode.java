// Stand-in for Compose's LayoutNode as kept in a depth-sorted set.
package unnamed;

public interface TreeNode {
    boolean isAttached();
}
