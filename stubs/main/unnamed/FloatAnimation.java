// Stand-in for Compose's FloatAnimationSpec (one component's animation).
package unnamed;

public interface FloatAnimation {
}
