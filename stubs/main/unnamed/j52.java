// Stand-in for Compose's VectorizedAnimationSpec (obfuscated j52): duration, value, velocity and end
// velocity of an animation of AnimationVectors (nb).
package unnamed;

public interface j52 {
    long c(nb initial, nb target, nb velocity);

    nb l(long playTime, nb initial, nb target, nb velocity);

    nb p(long playTime, nb initial, nb target, nb velocity);

    nb q(nb initial, nb target, nb velocity);
}
