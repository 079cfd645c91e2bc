// Stand-in for Compose's Animations (obfuscated ob): the float animation spec of each vector component.
package unnamed;

public interface ob {
    Spec get(int index);

    /** Compose's FloatAnimationSpec: b velocity at, c value at, d duration in ns, e end velocity. */
    interface Spec {
        float b(long playTime, float initial, float target, float velocity);

        float c(long playTime, float initial, float target, float velocity);

        long d(float initial, float target, float velocity);

        float e(float initial, float target, float velocity);
    }
}
