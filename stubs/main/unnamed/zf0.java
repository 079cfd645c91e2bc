// Stand-in for Compose's indication modifier: press ripples are pixels, so it records nothing.
package unnamed;

public final class zf0 {
    public static UiModifier a(Object modifier, PressInteractions interactionSource, Void indication) { return (UiModifier) modifier; }
}
