// The app theme's CompositionLocal of colours.
package unnamed;

public final class ThemeLocals {
    public static final LocalKey colors = new LocalKey(new ThemeColors());
}
