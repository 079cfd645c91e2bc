// Stand-in for Compose's Composer.Companion.Empty: the marker rememberedValue gives for a slot never written
// (VALUE and empty are the same object; ComposerConstants names it too).
package unnamed;

public class ComposerEmpty {
    public static final EmptyMarker VALUE = new EmptyMarker(), empty = VALUE;
}
