// Stand-in for Compose's Color: a boxed packed colour (sRGB ARGB in the upper 32 bits), its component helpers, copy
// with alpha and convert to a colour space (all colours here are sRGB, so the colour itself).
package unnamed;

public class ColorValue {
    public static final long black = ColorMath.fromArgb(0xFF000000L);
    public static final long white = ColorMath.fromArgb(0xFFFFFFFFL);
    public static final long transparent = 0L;
    /** Color.Unspecified: an icon tinted with it keeps its own colours. */
    public static final long unspecified = 0L;
    public final long value;

    public ColorValue(long value) { this.value = value; }

    static float part(long color, int shift) { return ((color >>> (32 + shift)) & 0xFF) / 255.0F; }

    public static float alpha(long color) { return part(color, 24); }

    public static float red(long color) { return part(color, 16); }

    public static float green(long color) { return part(color, 8); }

    public static float blue(long color) { return part(color, 0); }

    public static long convert(long color, Object colorSpace) { return color; }

    public static long withAlpha(float alpha, long color) {
        return ColorMath.fromComponents(red(color), green(color), blue(color), alpha, ColorSpaceRefs.srgb);
    }
}
