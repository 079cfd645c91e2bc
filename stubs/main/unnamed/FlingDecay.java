// Stand-in for Compose's spline-based fling decay: holds the calculator of its flings.
package unnamed;

public final class FlingDecay {
    public final FlingCalculator calculator = new FlingCalculator();
}
