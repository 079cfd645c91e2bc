// Stand-in for Compose's TextContextMenu builder (androidx.compose.foundation.text.contextmenu): its item list.
package unnamed;

public class TextContextMenuBuilder {
    public final ContextMenuItemList itemList = new ContextMenuItemList();
}
