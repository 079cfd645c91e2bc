// Stand-in for Compose's context menu component; SEPARATOR is the separator.
package unnamed;

public class ContextMenuComponent {
    public static final ContextMenuComponent SEPARATOR = new ContextMenuComponent();
}
