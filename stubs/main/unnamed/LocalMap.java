// Stand-in for Compose's PersistentCompositionLocalMap: the provided values by key; valueOf falls back to the
// key's default.
package unnamed;

import java.util.HashMap;

public class LocalMap extends HashMap<Object, Object> {
    public Object valueOf(LocalKey key) { return containsKey(key) ? get(key) : key.defaultValue; }
}
