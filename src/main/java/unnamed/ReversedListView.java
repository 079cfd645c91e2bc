/*
 * Presents backingList in reverse order without copying it. get maps index i to lastIndex minus i,
 * and size is read from backingList on each call, so later changes to that list show through.
 * Example: with four elements, get(0) returns backing index 3. Iterators are ReversedListIterator
 * objects over this view, starting at the given index.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;

public final class ReversedListView extends AbstractList {
    public final List backingList;

    public ReversedListView(List backingList) {
        super();
        this.backingList = backingList;
    }

    @Override
    public final int getSize() {
        return backingList.size();
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index > CollectionsKt.getLastIndex(this)) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new kotlin.ranges.IntRange(0, CollectionsKt.getLastIndex(this)) + "].");
        }
        int backingIndex = CollectionsKt.getLastIndex(this) - index;
        return backingList.get(backingIndex);
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }
}
