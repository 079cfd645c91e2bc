// Stand-in for Compose's shape factories (CircleShape, RoundedCornerShape(dp)).
package unnamed;

public final class ShapeUtils {
    public static final RoundedShape circle = new RoundedShape(-1.0F);

    public static RoundedShape rounded(float radiusDp) { return new RoundedShape(radiusDp); }
}
