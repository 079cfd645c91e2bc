// Stand-in for Compose's Color helpers under an obfuscated name: a = convert (all colours here are sRGB, so the
// colour itself), b = copy with alpha, f = Transparent.
package unnamed;

public final class io {
    public static final long f = ColorValue.transparent;

    public static long a(long color, Object colorSpace) { return color; }

    public static long b(float alpha, long color) { return ColorValue.withAlpha(alpha, color); }
}
