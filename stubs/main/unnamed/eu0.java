// Stand-in for kotlin map helpers under an obfuscated name: S = mapCapacity, U = putAll(pairs), T = mapOf(pairs).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class eu0 {
    public static int S(int size) { return size < 3 ? size + 1 : (int) (size / 0.75F + 1.0F); }

    public static void U(Map<Object, Object> map, Pair[] pairs) {
        for (Pair pair : pairs) map.put(pair.first, pair.second);
    }

    public static Map<Object, Object> T(Pair[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>(S(pairs.length));
        U(map, pairs);
        return map;
    }
}
