// Stand-in for the two Compose keys PointerIconTable packs.
package unnamed;

public final class LayoutNodes {
    public static final LayoutNode LEFT = new LayoutNode(1);
    public static final LayoutNode RIGHT = new LayoutNode(2);
}
