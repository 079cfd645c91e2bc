// Stand-in for Compose's animated state (only used as a type).
package unnamed;

public class AnimatedState {
}
