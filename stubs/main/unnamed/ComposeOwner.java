// Stand-in for Compose's SubcomposeLayoutState (androidx.compose.ui.layout): owns a subcomposition's slot table.
package unnamed;

public class ComposeOwner {
    public AndroidIdProvider slotPolicy;
    public SlotTable slotTable;
    public SubcompositionState state;
    public SubcompositionState state() { return state; }
    public SlotTable requireSlotTable() { if (slotTable == null) throw new IllegalStateException("SubcomposeLayoutState is not attached to SubcomposeLayout"); return slotTable; }
}
