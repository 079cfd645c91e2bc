// Stand-in for a Compose context menu item key (its index).
package unnamed;

public class ContextMenuItemKey {
    public final int index;
    public ContextMenuItemKey(int index) { this.index = index; }
}
