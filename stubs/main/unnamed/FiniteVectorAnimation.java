// Stand-in for Compose's VectorizedFiniteAnimationSpec.
package unnamed;

public interface FiniteVectorAnimation extends VectorAnimation {
}
