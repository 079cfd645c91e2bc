// Stand-in for a Compose composable with a progress indicator's parameters (the one RetryLoopLambda restarts), renamed:
// compose(...) emits it; the plain renderer shows nothing for it.
package unnamed;

public final class ProgressIndicator {
    public static void compose(Object state, Object modifier, long color, long trackColor, int strokeCap, float strokeWidth, Object progress, Object composer, int changed) {}
}
