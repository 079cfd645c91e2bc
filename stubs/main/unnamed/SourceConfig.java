// Stand-in for Compose's FloatAnimationSpec (androidx.compose.animation.core), renamed: the spec a vectorized
// animation is built from.
package unnamed;

public interface SourceConfig {
}
