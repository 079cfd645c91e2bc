// Stand-in for Compose's AnimationSpec (the common type of tween, spring, snap and keyframes specs).
package unnamed;

public interface SpecKind {
}
