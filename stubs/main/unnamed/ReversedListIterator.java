// Stand-in for kotlin's reversed-list ListIterator (ReversedListReadOnly's iterator), renamed: walks the
// reversed view by index.
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator {
    private final ReversedListView list;
    private int index;

    /**
     * This stub does not range-check index; kotlin's reversed list throws
     * IndexOutOfBoundsException for a listIterator index outside 0..size.
     */
    public ReversedListIterator(ReversedListView list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override public boolean hasNext() { return index < list.size(); }
    @Override public Object next() { if (!hasNext()) throw new java.util.NoSuchElementException(); return list.get(index++); }
    @Override public boolean hasPrevious() { return index > 0; }
    @Override public Object previous() { if (!hasPrevious()) throw new java.util.NoSuchElementException(); return list.get(--index); }
    @Override public int nextIndex() { return index; }
    @Override public int previousIndex() { return index - 1; }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
