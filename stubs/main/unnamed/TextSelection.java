// Stand-in for Compose's Selection (androidx.compose.foundation.text.selection): start and end anchors and whether they are crossed.
package unnamed;

public class TextSelection {
    public final SelectionAnchorInfo start, end;
    public final boolean handlesCrossed;
    public TextSelection(SelectionAnchorInfo start, SelectionAnchorInfo end, boolean handlesCrossed) { this.start = start; this.end = end; this.handlesCrossed = handlesCrossed; }
}
