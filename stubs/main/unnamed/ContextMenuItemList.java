// Stand-in for Compose's context menu item list.
package unnamed;

public class ContextMenuItemList {
    public final java.util.List<ContextMenuComponent> items = new java.util.ArrayList<>();
    public void add(ContextMenuComponent item) { items.add(item); }
}
