// Stand-in for Compose's KeyCommand (androidx.compose.foundation.text): a cursor motion or edit, and whether it edits the text.
package unnamed;

public enum LineMotion {
    SELECT_LINE_LEFT(false), SELECT_LINE_RIGHT(false), SELECT_HOME(false), SELECT_END(false),
    LINE_LEFT(false), LINE_RIGHT(false), HOME(false), END(false), DELETE_FROM_LINE_START(true);
    public final boolean editsText;
    LineMotion(boolean editsText) { this.editsText = editsText; }
}
