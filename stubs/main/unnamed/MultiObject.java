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

    public long durationNanos(nb initial, nb target, nb initialVelocity) { return 0L; }

    public nb valueAt(long playTime, nb initial, nb target, nb initialVelocity) { return target; }

    public nb velocityAt(long playTime, nb initial, nb target, nb initialVelocity) { return initialVelocity.c(); }

    public nb endVelocity(nb initial, nb target, nb initialVelocity) { return initialVelocity.c(); }

}
