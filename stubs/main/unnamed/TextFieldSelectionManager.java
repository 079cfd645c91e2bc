// Stand-in for Compose's TextFieldSelectionManager, renamed, merged with its TextFieldValue: value() the value, text
// its text, selection its packed selection, onValueChange the value-change receiver (accept), setHandleState(...) the
// handle state, clipboardManager the clipboard; valueOf(text, selection) makes a value.
package unnamed;

public class TextFieldSelectionManager {
    public Object text;
    public long selection;
    public TextFieldSelectionManager onValueChange = this;
    public Object clipboardManager;
    public Object handleState;

    public TextFieldSelectionManager value() { return this; }

    public static TextFieldSelectionManager valueOf(Object text, Object selection) {
        TextFieldSelectionManager value = new TextFieldSelectionManager();
        value.text = text;
        value.selection = (Long) selection;
        return value;
    }

    public void accept(Object value) {
        text = ((TextFieldSelectionManager) value).text;
        selection = ((TextFieldSelectionManager) value).selection;
    }

    public void setHandleState(Object state) { handleState = state; }
}
