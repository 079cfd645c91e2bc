// Stand-in for kotlin stdlib CharSequence.split(vararg Char), renamed.
package unnamed;

import java.util.List;

public final class StringUtils {
    public static List split(String text, char[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
}
