// Stand-in for Compose's Animations (the per-component FloatAnimationSpec provider).
package unnamed;

public interface IndexedAnimations {
    FloatAnimation get(int index);
}
