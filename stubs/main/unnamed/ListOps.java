// Stand-in for kotlin stdlib list helpers (CollectionsKt.first/last/lastOrNull/plus), renamed.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListOps {
    public static Object lastOrNull(List list) { return list.isEmpty() ? null : list.get(list.size() - 1); }

    public static Object first(List list) { return kotlin.collections.CollectionsKt.first(list); }

    public static Object last(List list) { return kotlin.collections.CollectionsKt.last(list); }

    public static List plus(List a, List b) {
        ArrayList result = new ArrayList(a);
        result.addAll(b);
        return result;
    }
}
