// Stand-in for Compose's PercentCornerSize: a corner as a percentage of the shape's smaller side.
package unnamed;

public class PercentCorner {
    public final float percent;

    public PercentCorner(float percent) { this.percent = percent; }
}
