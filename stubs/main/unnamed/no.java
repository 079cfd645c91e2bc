// Stand-in for Material's ColorScheme under an obfuscated name: a = primary, p = surface container (sheets),
// s = on-surface variant; taken from the app's theme colours.
package unnamed;

public class no {
    public final long a, p, s;

    no(ThemeColors colors) { a = colors.accent; p = colors.surface; s = colors.textSecondary; }
}
