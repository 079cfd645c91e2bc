// Stand-in for Compose's scroll scope of a scrollable node (the axis it dispatches scrolls to).
package unnamed;

public class AxisScope {
    public ScrollAxis axis;
}
