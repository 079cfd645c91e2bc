// Stand-in for the CompositionLocals ComposeUtils.kt reads: Compose UI's LocalDensity (the host provides it, else
// density 1) and Material's LocalColorScheme (the app's theme colours).
package unnamed;

public final class ComposeLocals {
    public static final LocalKey LocalDensity = new LocalKey(new Density(1.0F, 1.0F));
    public static final LocalKey LocalColorScheme = new LocalKey(new ColorScheme(new ThemeColors()));
}
