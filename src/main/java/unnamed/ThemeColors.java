// The app's theme colours read through ThemeLocals.colors: a dark scheme (navy background, light
// text) so that text stays readable on it.
package unnamed;

public class ThemeColors {
    public final long textPrimary = ColorMath.fromArgb(0xFFF1F5F9L);
    public final long textSecondary = ColorMath.fromArgb(0xFF94A3B8L);
    public final long background = ColorMath.fromArgb(0xFF0A1430L);
    public final long surface = ColorMath.fromArgb(0xFF16224AL);
    public final long accent = ColorPalette.connectedColor;
}
