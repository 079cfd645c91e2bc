// Stand-in for Compose's FloatSpringSpec.
package unnamed;

/**
 * Only stores the two parameters and computes no spring motion.
 */
public class FloatSpringAnimation implements FloatAnimation {
    public final float dampingRatio, stiffness;

    public FloatSpringAnimation(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
