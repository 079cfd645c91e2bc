// Stand-in for Compose's MouseWheelScrollingLogic base (axis, velocity trackers, onScrollStopped, density scope). Nothing scrolls in the stand-in renderer.
package unnamed;

public class Swipe {
    public final ScrollAxis axis;
    public final PointerHandler pointerHandler;
    public final ViewScope scope;
    public final Trackers tracker = new Trackers();
    public boolean fallback;

    public Swipe(ScrollAxis axis, PointerHandler pointerHandler, ViewScope scope) {
        this.axis = axis;
        this.pointerHandler = pointerHandler;
        this.scope = scope;
    }

    public Object runScroll(FlingAnimation animation) { return kotlin.Unit.INSTANCE; }

    public static boolean isNearZero(float value) { return Math.abs(value) < 0.5f; }

    public static Object newAnimationState(float value) { return value; }

    public static FlingVelocity flingVelocityOf(float x, float y) { return new FlingVelocity(x, y); }

    public static void consume(PointerFrame frame) {
        for (PointerChange change : frame.changes) change.consume();
    }

    public static final class Trackers {
        public final Object horizontal = new AxisVelocityTracker();
        public final Object vertical = new AxisVelocityTracker();
    }
}
