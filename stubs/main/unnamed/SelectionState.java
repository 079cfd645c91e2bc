// Stand-in for Compose's text toolbar state (androidx.compose.ui.platform.TextToolbarStatus).
package unnamed;

public class SelectionState {
}
