// Stand-in for Compose's rememberInfiniteTransition / animateFloat: without frames of its own, the plain renderer
// shows the animation's first frame, its initial value.
package unnamed;

public final class InfiniteTransitions {
    public final StateValue state;

    InfiniteTransitions(StateValue state) { this.state = state; }

    public static InfiniteTransitions remember(int label, UiComposer composer) { return new InfiniteTransitions(null); }

    public static InfiniteTransitions animateFloat(Object transition, float initial, float target, Object spec, UiComposer composer,
                                                   int changed, int defaults) {
        return new InfiniteTransitions(new StateRef(initial));
    }
}
