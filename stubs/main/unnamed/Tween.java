// Stand-in for Compose's TweenSpec: duration in ms and an easing.
package unnamed;

public class Tween implements SpecKind {
    public final int durationMillis;
    public final Object easing;

    public Tween(int durationMillis) { this(durationMillis, null); }

    public Tween(int durationMillis, Object easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }
}
