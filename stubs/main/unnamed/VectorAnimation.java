// Stand-in for Compose's VectorizedAnimationSpec.
package unnamed;

public interface VectorAnimation {
    boolean isInfinite();

    long durationNanos(nb initial, nb target, nb initialVelocity);

    nb valueAt(long playTime, nb initial, nb target, nb initialVelocity);

    nb velocityAt(long playTime, nb initial, nb target, nb initialVelocity);

    nb endVelocity(nb initial, nb target, nb initialVelocity);
}
