// Stand-in for Compose's ClipboardManager (androidx.compose.ui.platform): setText(text) sets the clipboard text.
package unnamed;

public abstract class ClipboardHandler {
    public abstract void setText(Object text);
}
