// Stand-in for Compose's FastOutSlowInEasing (androidx.compose.animation.core), the default tween easing.
package unnamed;

public final class DefaultEasing {
    public static final CubicBezier INSTANCE = new CubicBezier(0.4f, 0f, 0.2f, 1f);
}
