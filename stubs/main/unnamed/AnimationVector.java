// Stand-in for Compose's AnimationVector1D (androidx.compose.animation.core).
package unnamed;

public class AnimationVector {
    public float value;
    public AnimationVector(float value) { this.value = value; }
}
