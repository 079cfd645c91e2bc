// Stand-in for Compose's layoutId modifier: the id becomes the view's tag.
package unnamed;

public final class LayoutIds {
    public static UiModifier layoutId(UiModifier modifier, String id) { return LookModifier.on(modifier, LookModifier.LAYOUT_ID, 0, 0, id); }
}
