// Stand-in for kotlinx.collections.immutable's PersistentHashMapBuilderEntriesIterator, renamed: iterates the
// builder's entries; remove goes to the builder.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    private final HashMapBuilder map;
    private final Iterator<Map.Entry<Object, Object>> entries;
    private Map.Entry<Object, Object> last;

    public EntryIterator(HashMapBuilder map) {
        this.map = map;
        this.entries = new java.util.ArrayList<>(map.entrySet()).iterator();
    }

    @Override public boolean hasNext() { return entries.hasNext(); }
    @Override public Object next() { return last = entries.next(); }
    /**
     * Skips kotlinx's check that next came first, which throws IllegalStateException.
     */
    @Override public void remove() { map.remove(last.getKey()); }
}
