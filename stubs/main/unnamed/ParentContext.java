// Stand-in for Compose's CompositionContext (androidx.compose.runtime) a subcomposition runs under.
package unnamed;

public class ParentContext {
}
