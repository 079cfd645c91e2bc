// Stand-in for Compose Material's anchored draggable state of a swipeable.
package unnamed;

public class SwipeableDraggableState {
    public final SwipeableState state;

    public SwipeableDraggableState(SwipeableState state) { this.state = state; }
}
