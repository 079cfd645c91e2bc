// Stand-in for Compose's context menu item: key, label, icon and click action.
package unnamed;

public class iw1 extends nw1 {
    public final lb1 key;
    public final String label;
    public final int icon;
    public final mb1 onClick;
    public iw1(lb1 key, String label, int icon, mb1 onClick) { this.key = key; this.label = label; this.icon = icon; this.onClick = onClick; }
}
