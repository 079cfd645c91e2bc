// Stand-in for Compose's TextActionModeCallback (androidx.compose.ui.platform): the toolbar's menu callbacks.
package unnamed;

public class ToolbarCallbacks {
}
