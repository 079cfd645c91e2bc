// Stand-in for Compose's MutatorMutex used by a swipeable state.
package unnamed;

public class DragMutex {
}
