// Stand-in for Compose's VectorizedAnimationSpec.
package unnamed;

/**
 * endVelocity lacks Compose's default: velocity at the duration.
 */
public interface VectorAnimation {
    boolean isInfinite();

    long durationNanos(MotionVector initial, MotionVector target, MotionVector initialVelocity);

    MotionVector valueAt(long playTime, MotionVector initial, MotionVector target, MotionVector initialVelocity);

    MotionVector velocityAt(long playTime, MotionVector initial, MotionVector target, MotionVector initialVelocity);

    MotionVector endVelocity(MotionVector initial, MotionVector target, MotionVector initialVelocity);
}
