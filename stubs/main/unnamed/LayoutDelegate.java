// Stand-in for Compose's LayoutNodeLayoutDelegate (androidx.compose.ui.node).
package unnamed;

public class LayoutDelegate {
    public final MeasureState measureState = new MeasureState();
    public LookaheadPass lookaheadState = new LookaheadPass();
    public boolean layoutPending;
    /** Compose's MeasurePassDelegate: the pending-remeasure flag. */
    public static class MeasureState { public boolean pendingRemeasure; }
}
