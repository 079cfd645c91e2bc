// Stand-in for kotlinx.collections.immutable's PersistentHashMapBuilderKeysIterator, renamed: iterates the
// builder's keys (path is the trie walk of the real one, unused here); remove goes to the builder.
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    private final HashMapBuilder map;
    private final Iterator<Object> keys;
    private Object last;

    public KeyIterator(HashMapBuilder map, NodeCursor[] path) {
        this.map = map;
        this.keys = new java.util.ArrayList<>(map.keySet()).iterator();
    }

    @Override public boolean hasNext() { return keys.hasNext(); }
    @Override public Object next() { return last = keys.next(); }
    @Override public void remove() { map.remove(last); }
}
