// Stand-in for kotlin.text.StringsKt functions under renamed names: hands on to the real ones.
package unnamed;

import kotlin.text.StringsKt;

public final class bs1 {
    public static boolean x(String s, char c) { return StringsKt.contains(s, c, false); }
    public static String L(String s, int n) { return StringsKt.take(s, n); }
    public static boolean D(String s) { return StringsKt.isBlank(s); }
    public static String J(String s, char c) { return StringsKt.substringBefore(s, c, s); }
    public static Iterable E(String s) { return StringsKt.lines(s); }
    public static boolean w(String s, String other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
}
