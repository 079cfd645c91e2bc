// Stand-in for Compose's LayoutNode child list (androidx.compose.runtime.collection.MutableVector).
package unnamed;

public class LayoutRoot {
    public final Children children = new Children();
    /** The vector's size, as callers read it. */
    public static final class Children { public int size; }
}
