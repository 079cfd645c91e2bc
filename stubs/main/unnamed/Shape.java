// Stand-in for Compose's Shape: the renderer only keeps the corner radius in dp (0 = rectangle,
// negative = fully round, a circle or pill).
package unnamed;

public class Shape {
    public final float radius;

    public Shape(float radius) { this.radius = radius; }
}
