// Stand-in for Compose's CompositionContext / CompositionLocalMap (androidx.compose.runtime).
package unnamed;

public class r71 {
}
