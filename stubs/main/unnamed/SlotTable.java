// Stand-in for Compose's LayoutNodeSubcompositionsState (androidx.compose.ui.layout): the subcompositions of one layout node.
package unnamed;

public class SlotTable {
    public final LayoutNodeOwner root;
    public AndroidIdProvider slotPolicy;
    public ParentContext parent;
    public String label = "";
    public SlotTable(LayoutNodeOwner root, AndroidIdProvider slotPolicy) { this.root = root; this.slotPolicy = slotPolicy; }
    public void reset(boolean deactivate) {}
    public void refresh() {}
}
