// Stand-in for kotlin stdlib String.trim()/take(n), renamed.
package unnamed;

public final class Strings {
    public static CharSequence trim(String text) { return kotlin.text.StringsKt.trim(text); }

    public static String take(String text, int n) { return kotlin.text.StringsKt.take(text, n); }
}
