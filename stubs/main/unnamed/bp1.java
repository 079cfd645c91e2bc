// Stand-in for Sizes under the Kotlin side's obfuscated name (f = size, j = width, a = fillMaxWidth).
package unnamed;

public final class bp1 {
    public static final UiModifier a = Sizes.fillWidth;

    public static UiModifier f(Object modifier, float size) { return Sizes.size(modifier, size); }

    public static UiModifier j(float width) { return Sizes.width(width); }
}
