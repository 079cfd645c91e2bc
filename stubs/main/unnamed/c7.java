// Stand-in for Compose's default layout measure policy holder (androidx.compose.ui.layout).
package unnamed;

public final class c7 {
    public static final LayoutPolicy e = new LayoutPolicy();
}
