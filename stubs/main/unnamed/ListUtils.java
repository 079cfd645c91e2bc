// Stand-in for kotlin stdlib listOf(element) and firstOrNull, renamed.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List listOf(Object item) { return Collections.singletonList(item); }

    public static Object firstOrNull(List list) { return list.isEmpty() ? null : list.get(0); }
}
