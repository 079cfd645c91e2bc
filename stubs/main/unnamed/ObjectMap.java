// Stand-in for Compose's MutableScatterMap (androidx.collection).
package unnamed;

/**
 * Keys and values sit in a java.util.HashMap, unlike ScatterMap's open addressing.
 */
public class ObjectMap {
    public final java.util.HashMap<Object, Object> map = new java.util.HashMap<>();
    public Object get(ScopeKey key) { return map.get(key); }
    public void set(ScopeKey key, Object value) { map.put(key, value); }
}
