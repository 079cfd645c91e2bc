// Stand-in for Compose's colour maths (Color(argb), Color(r, g, b, a), lerp), clip and materialize of modifiers,
// and coerceIn: plain arithmetic on packed colours (sRGB ARGB in the upper 32 bits).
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

    public static UiModifier clip(UiModifier modifier, qn1 shape) {
        return LookModifier.on(modifier, LookModifier.CLIP, 0, 0, shape);
    }
}
