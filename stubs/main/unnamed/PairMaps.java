// Stand-in for kotlin's putAll(pairs) and mapOf(pairs) over the app's own Pair (unnamed.Pair, not kotlin.Pair): the
// pairs go into the map in order, and mapOf builds a LinkedHashMap sized by MapsKt.mapCapacity.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PairMaps {
    public static void putAll(Map<Object, Object> map, Pair[] pairs) {
        for (Pair pair : pairs) map.put(pair.first, pair.second);
    }

    public static Map<Object, Object> mapOf(Pair[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(pairs.length));
        putAll(map, pairs);
        return map;
    }
}
