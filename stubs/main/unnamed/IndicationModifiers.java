// Stand-in for Compose's indication modifier: press ripples are pixels, so it records nothing.
package unnamed;

public final class IndicationModifiers {
    public static UiModifier indication(Object modifier, PressInteractions interactionSource, Void indication) { return (UiModifier) modifier; }
}
