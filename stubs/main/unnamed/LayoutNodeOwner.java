// Stand-in for Compose's LayoutNode (androidx.compose.ui.node) as a subcomposition sees it: children, measure policy, remeasure requests.
package unnamed;

public class LayoutNodeOwner {
    public final LayoutDelegate layoutDelegate = new LayoutDelegate();
    public final LayoutRoot children = new LayoutRoot();
    public Object lookaheadRoot;
    public SlotTable slotTable;
    public SlotMeasurePolicy measurePolicy;
    public boolean deactivated;
    public Object childList() { return children; }
    public boolean isDeactivated() { return deactivated; }
    public void setMeasurePolicy(SlotMeasurePolicy policy) { measurePolicy = policy; requestRemeasure(this, false, 7); }
    /**
     * Only sets the flag, ignoring force and mask; Compose's also schedules the node with its
     * owner.
     */
    public static void requestRemeasure(LayoutNodeOwner node, boolean force, int mask) { node.layoutDelegate.measureState.pendingRemeasure = true; }
    public static void requestLookaheadRemeasure(LayoutNodeOwner node, boolean force, int mask) { node.layoutDelegate.lookaheadState.invalidate(); }
}
