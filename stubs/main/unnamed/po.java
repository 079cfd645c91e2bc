// Stand-in for Material's LocalColorScheme under an obfuscated name.
package unnamed;

public final class po {
    public static final LocalKey a = new LocalKey(new no(new ThemeColors()));
}
