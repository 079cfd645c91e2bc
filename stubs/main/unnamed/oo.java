// Stand-in for Material's ColorSchemeKeyTokens (only OnSurfaceVariant is named).
package unnamed;

public class oo {
    public static final oo OnSurfaceVariant = new oo();
}
