// Stand-in for Compose's Selection.AnchorInfo (androidx.compose.foundation.text.selection): direction, offset and selectable id.
package unnamed;

public class SelectionAnchorInfo {
    public final ResolvedTextDirection direction;
    public final int offset;
    public final long selectableId;
    public SelectionAnchorInfo(ResolvedTextDirection direction, int offset, long selectableId) { this.direction = direction; this.offset = offset; this.selectableId = selectableId; }
}
