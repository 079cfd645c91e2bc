// Stand-in for Compose's IntObjectMap (androidx.collection): values keyed by int.
package unnamed;

public class PointerIconMap {
    public final java.util.HashMap<Integer, Object> map = new java.util.HashMap<>();
    public void set(int key, Object value) { map.put(key, value); }
}
