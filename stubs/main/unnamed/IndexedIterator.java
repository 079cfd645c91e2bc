// Stand-in for the read-only list iterator base of kotlinx.collections.immutable (AbstractListIterator), renamed.
package unnamed;

import java.util.ListIterator;

public abstract class IndexedIterator implements ListIterator {
    public int index;
    public int size;

    public IndexedIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override public boolean hasNext() { return index < size; }
    @Override public boolean hasPrevious() { return index > 0; }
    @Override public int nextIndex() { return index; }
    @Override public int previousIndex() { return index - 1; }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
