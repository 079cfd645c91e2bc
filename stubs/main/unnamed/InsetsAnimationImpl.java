// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl: the base of the platform and compat animations.
package unnamed;

public abstract class InsetsAnimationImpl {
}
