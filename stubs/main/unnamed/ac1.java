// Stand-in for a Compose composable (the one RetryLoopLambda restarts); the plain renderer shows nothing for it.
package unnamed;

public final class ac1 {
    public static void b(Object state, Object modifier, long color, long trackColor, int strokeCap, float strokeWidth, Object progress, Object composer, int changed) {}
}
