// Stand-in for Compose's Placeable.PlacementScope (androidx.compose.ui.layout).
package unnamed;

/**
 * Unlike Compose, placeRelative here never mirrors x for right-to-left layouts.
 */
public class Placer {
    public static void place(Placer placer, LayoutItem item, int x, int y) { item.x = x; item.y = y; }
    public static void placeRelative(Placer placer, LayoutItem item, int x, int y) { item.x = x; item.y = y; }
}
