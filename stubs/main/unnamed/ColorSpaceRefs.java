// Stand-in for Compose's ColorSpaces: only sRGB is used.
package unnamed;

public final class ColorSpaceRefs {
    public static final Object srgb = "sRGB";
}
