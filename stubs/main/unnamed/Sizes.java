// Stand-in for Compose's size modifiers (size, width, height, fillMaxWidth, fillMaxSize), in dp.
package unnamed;

public final class Sizes {
    public static final FillModifier fillWidth = new FillModifier(true, false);
    public static final FillModifier fillSize = new FillModifier(true, true);

    public static UiModifier size(Object modifier, float size) { return LookModifier.on(modifier, LookModifier.SIZE, size, size, null); }

    public static UiModifier height(Object modifier, float height) { return LookModifier.on(modifier, LookModifier.SIZE, -1, height, null); }

    /**
     * No receiver modifier, unlike Compose's Modifier.width; starts a new chain.
     */
    public static UiModifier width(float width) { return LookModifier.on(null, LookModifier.SIZE, width, -1, null); }
}
