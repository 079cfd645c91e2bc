// Stand-in for Compose's AnimationVector1D (value), and Float.VectorConverter (floatConverter), the converter of a
// Float to it, which the plain renderer keeps only as a name.
package unnamed;

public class AnimationVector1D {
    public static final Object floatConverter = "Float";

    public final float value;

    public AnimationVector1D(float value) { this.value = value; }
}
