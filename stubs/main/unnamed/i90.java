// Stand-in for Compose's FontWeight constants under an obfuscated name (j = SemiBold, h = Normal).
package unnamed;

public final class i90 {
    public static final TextWeight j = new TextWeight(600), h = new TextWeight(400);
}
