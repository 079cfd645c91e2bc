// Stand-in for the fraction an animated scroll runs to.
package unnamed;

public class Lerp {
    public final float fraction;

    public Lerp(float fraction) { this.fraction = fraction; }
}
