// Stand-in for Compose's TextFieldPreparedSelection (androidx.compose.foundation.text.selection): the text and selection a motion changes.
package unnamed;

public class PreparedSelection {
    public Object text, selection;
    public final Object mapping, layoutResult;
    public final InputSession session;
    public PreparedSelection(SessionSnapshot value, Object mapping, Object layoutResult, InputSession session) {
        this.text = value.text; this.selection = value.selection; this.mapping = mapping; this.layoutResult = layoutResult; this.session = session;
    }
}
