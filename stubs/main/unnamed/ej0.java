// Stand-in for ComposeEffects' shapes and arrangements under the Kotlin side's obfuscated name (n = RectangleShape,
// b = Arrangement.Start, c = Arrangement.Top), and list equality n(a, b) (Intrinsics.areEqual).
package unnamed;

public final class ej0 {
    public static final qn1 n = ComposeEffects.rectangleShape;
    public static final VerticalArrangement b = ComposeEffects.arrangementStart, c = ComposeEffects.arrangementTop;

    public static boolean n(java.util.List<?> a, java.util.List<?> b) { return java.util.Objects.equals(a, b); }
}
