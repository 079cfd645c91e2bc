/*
 * Presents a HashMapBuilder as a mutable set of its entries when kind is 0, or of its keys
 * otherwise. Both views read and write through to the same map: size is the map's count, clear
 * empties the map, and remove deletes from it. Adding is not supported by either view. Only
 * contains, remove and iterator behave differently depending on which view this is.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.collections.AbstractMutableSet;

public final class MapView extends AbstractMutableSet
{
    public final byte kind;
    public final HashMapBuilder map;

    public MapView(final HashMapBuilder map, final byte kind) {
        this.kind = kind;
        this.map = map;
    }
    
    @Override
    public final boolean add(final Object o) {
        switch (this.kind) {
            case 0 -> {
                // non-entries fail on the cast before the unsupported-operation error
                final Map.Entry entry = (Map.Entry)o;
                throw new UnsupportedOperationException();
            }
            default -> throw new UnsupportedOperationException();
        }
    }
    
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0 -> {
                return this.map.count;
            }
            default -> {
                return this.map.count;
            }
        }
    }
    
    @Override
    public final void clear() {
        switch (this.kind) {
            case 0 -> {
                this.map.clear();
            }
            default -> {
                this.map.clear();
            }
        }
    }
    
    @Override
    public final boolean contains(final Object o) {
        switch (this.kind) {
            case 0 -> {
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)o;
                    // get returns null both for a missing key and for a key mapped to null. The
                    // null case below uses containsKey to tell the two apart, so an entry (k,
                    // null) matches only when k is present.
                    final Object value = this.map.get(entry.getKey());
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && this.map.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            }
            default -> {
                return this.map.containsKey(o);
            }
        }
    }
    
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0 -> {
                return new EntryIterator(this.map);
            }
            default -> {
                // The key iterator receives eight pre-built cursors, each created with byte
                // argument 0.
                final NodeCursor[] cursors = new NodeCursor[8];
                for (int i = 0; i < 8; ++i) {
                    cursors[i] = new TaggedCursor((byte)0);
                }
                return new KeyIterator(this.map, cursors);
            }
        }
    }
    
    @Override
    public final boolean remove(final Object o) {
        switch (this.kind) {
            case 0 -> {
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                final Map.Entry entry = (Map.Entry)o;
                // Removes the entry only if the key currently maps to the given value, and returns
                // the map's own result.
                return this.map.remove(entry.getKey(), entry.getValue());
            }
            default -> {
                // The containsKey check lets the method report whether a key was actually removed,
                // since the result of map.remove is ignored.
                if (this.map.containsKey(o)) {
                    this.map.remove(o);
                    return true;
                }
                return false;
            }
        }
    }
}
