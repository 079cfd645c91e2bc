// Stand-in for Compose's decay animation state (androidx.compose.animation.core) as ActionTask steps it.
package unnamed;

/**
 * A plain holder of fields that does no stepping itself; startTime starts at Long.MIN_VALUE.
 */
public class DecayAnimationRunner {
    public static final AnimationVector targetVector = new AnimationVector(0f);
    public long startTime = Long.MIN_VALUE;
    public float value;
    public AnimationVector velocity = new AnimationVector(0f);
    public Spec spec;
    /** Compose's VectorizedAnimationSpec (androidx.compose.animation.core). */
    public interface Spec {
        long durationNanos(AnimationVector initial, AnimationVector target, AnimationVector velocity);
        Object valueAt(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity);
        Object velocityAt(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity);
    }
}
