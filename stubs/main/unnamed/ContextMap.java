// Stand-in for the map of per-Context values Compose keeps (a plain map held weakly by its Context keys).
package unnamed;

public final class ContextMap extends java.util.WeakHashMap<Object, Object> {
}
