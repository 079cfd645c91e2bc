// Stand-in for Compose's Shape (obfuscated qn1): the renderer only keeps the corner radius in dp (0 = rectangle,
// negative = fully round, a circle or pill).
package unnamed;

public class qn1 {
    public final float radius;

    public qn1(float radius) { this.radius = radius; }
}
