// Stand-in for Material's ColorScheme: primary, surfaceContainer (sheets) and onSurfaceVariant, taken from the
// app's theme colours.
package unnamed;

public class ColorScheme {
    public final long primary, surfaceContainer, onSurfaceVariant;

    ColorScheme(ThemeColors colors) { primary = colors.accent; surfaceContainer = colors.surface; onSurfaceVariant = colors.textSecondary; }
}
