// Stand-in for Texts.text (Compose's Text) under the Kotlin side's obfuscated name.
package unnamed;

public final class yy1 {
    public static void b(String text, Object modifier, long color, long fontSize, Object weight, Void fontFamily, long letterSpacing,
                         Void align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Void style,
                         UiComposer composer, int changed, int changed1, int defaults) {
        Texts.text(text, modifier, color, fontSize, (TextWeight) weight, null, letterSpacing, null, lineHeight, overflow, softWrap,
                maxLines, minLines, null, composer, changed, changed1, defaults);
    }
}
