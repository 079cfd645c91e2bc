// Stand-in for Compose's CommitTextCommand (androidx.compose.ui.text.input): text to insert and the new cursor position.
package unnamed;

public class TextInput {
    public final String text;
    public final int newCursorPosition;
    public TextInput(String text, int newCursorPosition) { this.text = text; this.newCursorPosition = newCursorPosition; }
}
