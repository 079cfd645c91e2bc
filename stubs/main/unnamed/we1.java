// Stand-in for kotlin.text.Regex (its compiled java.util.regex.Pattern in g), renamed; the Kotlin side also keeps
// a last-seen value in g.
package unnamed;

import java.util.regex.Pattern;

public final class we1 {
    public Object g;

    public we1(String pattern) { g = Pattern.compile(pattern); }
}
