// Stand-in for Compose's context menu item: key, label, icon and click action.
package unnamed;

public class ContextMenuItem extends ContextMenuComponent {
    public final ContextMenuItemKey key;
    public final String label;
    public final int icon;
    public final ShareTextAction onClick;
    public ContextMenuItem(ContextMenuItemKey key, String label, int icon, ShareTextAction onClick) { this.key = key; this.label = label; this.icon = icon; this.onClick = onClick; }
}
