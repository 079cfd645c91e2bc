// Stand-in for Compose's LayoutCoordinates (androidx.compose.ui.layout).
package unnamed;

public class Coordinates {
}
