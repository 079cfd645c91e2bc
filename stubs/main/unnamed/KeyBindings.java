// Stand-in for Compose's BasicTextField (androidx.compose.foundation.text) and its default key mapping.
package unnamed;

public final class KeyBindings {
    public static final KeyMapping DEFAULT_MAPPING = new KeyMapping();
    /**
     * Empty body: no text field is composed, unlike Compose's BasicTextField.
     */
    public static void TextInput(Object value, Object onValueChange, UiModifier modifier, TextAppearance style, DisplayTransform transform, Object onLayout, InteractionSink interactions, CursorPaint cursor, boolean singleLine, int maxLines, int minLines, Object imeOptions, KeyboardHandlers keyboard, boolean enabled, DecorationSlot decoration, Object composer, int changed, int changed1) {}
}
