// Stand-in for Compose's subcomposition state: the root node, its known child count and the slots.
package unnamed;

public class SubcompositionState {
    public LayoutNodeOwner root;
    public int knownChildCount;
    public final SlotMap slots = new SlotMap();
}
