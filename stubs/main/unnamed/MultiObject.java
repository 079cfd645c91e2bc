// Stand-in for Compose's VectorizedFloatAnimationSpec (merged here with a holder of preferences):
// the stand-in renderer does not animate, so values jump to the target with zero velocity.
package unnamed;

import android.content.SharedPreferences;

public class MultiObject {
    public final Object animations;
    public Object storage;

    public MultiObject(Object source) {
        animations = source;
        if (source instanceof SharedPreferences) storage = source;
    }

    public long durationNanos(MotionVector initial, MotionVector target, MotionVector initialVelocity) { return 0L; }

    public MotionVector valueAt(long playTime, MotionVector initial, MotionVector target, MotionVector initialVelocity) { return target; }

    public MotionVector velocityAt(long playTime, MotionVector initial, MotionVector target, MotionVector initialVelocity) { return initialVelocity.newInstance(); }

    public MotionVector endVelocity(MotionVector initial, MotionVector target, MotionVector initialVelocity) { return initialVelocity.newInstance(); }

}
