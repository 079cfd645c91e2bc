// Stand-in for Compose's Box: its measure policy (a FrameLayout with the content alignment) and the empty box.
package unnamed;

public final class Boxes {
    public static LayoutPolicy measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(LayoutPolicy.BOX, alignment.gravity, 0.0F);
    }

    public static void box(UiModifier modifier, UiComposer composer, int changed) {
        ComposeNodes.emit(composer, LayoutNodeFactory.constructor, modifier);
    }
}
