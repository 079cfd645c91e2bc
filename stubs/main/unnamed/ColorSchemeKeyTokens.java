// Stand-in for Material's ColorSchemeKeyTokens (only OnSurfaceVariant is named).
package unnamed;

public class ColorSchemeKeyTokens {
    public static final ColorSchemeKeyTokens OnSurfaceVariant = new ColorSchemeKeyTokens();
}
