// Stand-in for kotlin stdlib collection helpers (filter, addAll, toSet), renamed.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class CollectionOps {
    public static List filter(Iterable items, Function1 predicate) {
        ArrayList result = new ArrayList();
        for (Object item : items) if ((Boolean) predicate.invoke(item)) result.add(item);
        return result;
    }

    public static boolean addAll(Iterable items, Collection destination) {
        boolean changed = false;
        for (Object item : items) changed |= destination.add(item);
        return changed;
    }

    public static Set toSet(Iterable items) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object item : items) result.add(item);
        return result;
    }
}
