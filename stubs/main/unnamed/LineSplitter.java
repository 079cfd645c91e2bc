// Stand-in for Compose text's visible-line split of a text layout, renamed: the plain renderer lays out no text
// itself (Android's TextView does), so there are no lines of its own to split.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LineSplitter {
    public static List split(LineBuffer buffer, Object previous, int start, Object end) { return new ArrayList(); }
}
