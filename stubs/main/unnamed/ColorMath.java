// Stand-in for Compose's colour maths (Color(argb), Color(r, g, b, a), lerp, convert to sRGB), clip, materialize and
// composed of modifiers, a draw node's invalidateDraw, and coerceIn: plain arithmetic on packed colours (sRGB ARGB in
// the upper 32 bits).
package unnamed;

public final class ColorMath {
    public static long fromArgb(long argb) { return (argb & 0xFFFFFFFFL) << 32; }

    public static long fromComponents(float red, float green, float blue, float alpha, Object colorSpace) {
        return fromArgb((long) channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue));
    }

    static int channel(float v) { return Math.round(Math.max(0.0F, Math.min(1.0F, v)) * 255.0F); }

    public static long lerp(float fraction, long start, long stop) {
        return fromComponents(mix(ColorValue.red(start), ColorValue.red(stop), fraction),
                mix(ColorValue.green(start), ColorValue.green(stop), fraction),
                mix(ColorValue.blue(start), ColorValue.blue(stop), fraction),
                mix(ColorValue.alpha(start), ColorValue.alpha(stop), fraction), ColorSpaceRefs.srgb);
    }

    static float mix(float a, float b, float t) { return a + (b - a) * t; }

    public static int clamp(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }

    /** Composed modifiers need no expansion in the plain renderer. */
    public static UiModifier materialize(Object composer, UiModifier modifier) { return modifier; }

    public static UiModifier clip(UiModifier modifier, Shape shape) {
        return LookModifier.on(modifier, LookModifier.CLIP, 0, 0, shape);
    }

    /** Converts a colour to sRGB: colours here already are. */
    public static long toSrgb(long color) { return color; }

    /** A composed modifier: the element is chained on as it is. */
    public static UiModifier composed(Object modifier, Object element) { return ((UiModifier) modifier).then((UiModifier) element); }

    /** Invalidates a draw node's drawing: the plain renderer draws nothing of its own. */
    public static void invalidateDraw(Object node) {}
}
