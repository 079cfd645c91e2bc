// Stand-in for Compose's SelectableInfo (androidx.compose.foundation.text.selection): offsets and text layout of one selectable.
package unnamed;

public class SelectableInfo {
    public int rawStartHandleOffset, rawEndHandleOffset, rawPreviousHandleOffset;
    public Object textLayoutResult;
    public long selectableId;
    public SelectionAnchorInfo anchorForOffset(int offset) { return new SelectionAnchorInfo(((TextLayoutResult) textLayoutResult).getBidiRunDirection(offset), offset, selectableId); }
}
