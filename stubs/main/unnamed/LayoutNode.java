// Stand-in for a Compose key with a small hash, as PointerIconTable packs it.
package unnamed;

public class LayoutNode {
    public final int hash;
    public LayoutNode(int hash) { this.hash = hash; }
}
