// Stand-in for Compose's Text composables (plain and annotated): each emits a text node shown as a TextView;
// an unspecified colour (0) takes the theme's primary text colour. Also StringsKt.contains under this name.
package unnamed;

public final class Texts {
    public static boolean contains(String text, String part, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, part, ignoreCase);
    }

    public static void text(String text, Object modifier, long color, long fontSize, TextWeight weight, Object fontFamily,
                            long letterSpacing, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines,
                            int minLines, Object style, UiComposer composer, int changed, int changed1, int defaults) {
        // Ignores fontFamily, letterSpacing, align, lineHeight, overflow, softWrap, minLines and
        // style, which Compose's Text applies.
        show(text, modifier, color, fontSize, weight, maxLines, composer);
    }

    public static void annotatedText(AnnotatedText text, UiModifier modifier, long color, long fontSize, long letterSpacing,
                                     long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inline,
                                     Object onTextLayout, Object style, UiComposer composer, int changed) {
        show(text.text, modifier, color, fontSize, null, maxLines, composer);
    }

    static void show(CharSequence text, Object modifier, long color, long fontSize, TextWeight weight, int maxLines, UiComposer composer) {
        TextNode node = (TextNode) ComposeNodes.emit(composer, new NodeConstructor(NodeConstructor.TEXT), modifier);
        node.text = text;
        node.color = color != 0L ? color : ((ThemeColors) composer.consume(ThemeLocals.colors)).textPrimary;
        node.fontSize = fontSize;
        // Only weights of 600 or more show, and then as bold; Compose applies the exact weight.
        node.bold = weight != null && weight.weight >= 600;
        node.maxLines = maxLines;
    }
}
