// Stand-in for Compose's Animations as the float spec list gives them, renamed: the float animation spec of each
// vector component.
package unnamed;

public interface ComponentAnimations {
    Spec get(int index);

    /** Compose's FloatAnimationSpec: velocityAt, valueAt, durationNanos (in ns) and endVelocity of one component. */
    interface Spec {
        float velocityAt(long playTime, float initial, float target, float velocity);

        float valueAt(long playTime, float initial, float target, float velocity);

        long durationNanos(float initial, float target, float velocity);

        float endVelocity(float initial, float target, float velocity);
    }
}
