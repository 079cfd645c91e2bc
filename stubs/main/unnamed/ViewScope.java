// Stand-in for the density scope a Compose mouse-wheel fling converts dp with: Compose's Density.
package unnamed;

public class ViewScope extends Density {
    public ViewScope(float density) { super(density); }
}
