// Stand-in for Compose's RoundedCornerShape (also CircleShape): a Shape with one corner radius in dp, or fully
// round when the corners are 50 percent.
package unnamed;

public class RoundedShape extends Shape {
    public RoundedShape(float radiusDp) { super(radiusDp); }

    public RoundedShape(PercentCorner topStart, PercentCorner topEnd, PercentCorner bottomEnd, PercentCorner bottomStart) {
        super(topStart.percent >= 50.0F ? -1.0F : 0.0F);
    }
}
