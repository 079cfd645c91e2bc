// Stand-in for Compose's Composer.Empty marker class (what rememberedValue gives for a slot never written), which
// the renamed code also uses for Brush.verticalGradient/linearGradient; EmptyMarker is the marker's own class.
package unnamed;

public class ComposeSupport {
    public static BrushValue verticalGradient(Object colors) { return BrushValue.gradient(colors); }

    public static BrushValue linearGradient(Object colors) { return BrushValue.gradient(colors); }
}
