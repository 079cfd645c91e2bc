// Stand-in for the drag state of a Compose anchored animation (the animation and its scope).
package unnamed;

public class SwipeState {
    public final Object animation, scope;

    public SwipeState(Object animation, Object scope) {
        this.animation = animation;
        this.scope = scope;
    }
}
