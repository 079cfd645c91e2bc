// Stand-in for the spring animations with a visibility threshold (Compose VectorizedSpringSpec's Animations).
package unnamed;

public class ThresholdSpring implements IndexedAnimations {
    public final FloatSpringAnimation spring;
    public final Object threshold;

    public ThresholdSpring(float dampingRatio, float stiffness, Object threshold) {
        this.spring = new FloatSpringAnimation(dampingRatio, stiffness);
        this.threshold = threshold;
    }

    @Override
    public FloatAnimation get(int index) { return spring; }
}
