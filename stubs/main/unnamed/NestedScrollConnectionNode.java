// Stand-in for Compose's NestedScrollNode connection, renamed: its parent (parentNode()), and the pre-fling
// (onPreFling) and post-fling (onPostFling) velocities it consumes; a node without its own connection consumes none.
package unnamed;

public class NestedScrollConnectionNode {
    public NestedScrollConnectionNode parent;

    public NestedScrollConnectionNode parentNode() { return parent; }

    public FlingVelocity onPreFling(long available) { return parent == null ? new FlingVelocity(0L) : parent.onPreFling(available); }

    public FlingVelocity onPostFling(long consumed, long available) { return parent == null ? new FlingVelocity(0L) : parent.onPostFling(consumed, available); }
}
