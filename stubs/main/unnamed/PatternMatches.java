// Stand-in for kotlin's Regex.find (the first match from the start), renamed.
package unnamed;

import java.util.regex.Matcher;

public final class PatternMatches {
    public static MatchResultValue find(Matcher matcher, String input) {
        return matcher.find(0) ? new MatchResultValue(matcher.start(), matcher.end() - 1) : null;
    }
}
