// Stand-in for Compose's ClipboardManager (androidx.compose.ui.platform).
package unnamed;

public class ClipboardHandler {
}
