// Stand-in for Compose's Placeable (androidx.compose.ui.layout).
package unnamed;

public class LayoutItem {
    public int x, y;
}
