/*
 * Iterates a persistent vector in both directions, reading the full 32-element blocks through a
 * TrieIterator and the remaining elements from the tail array, with index tracking the overall
 * position.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PersistentVectorIterator extends IndexedIterator {
    public final Object[] tail;

    public final TrieIterator trieIterator;

    public PersistentVectorIterator(int index, int size, int rootShift, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // The trie holds (size - 1) rounded down to a multiple of 32. Size 70 gives 64, so
        // elements 0 to 63 come from the trie and 64 to 69 from the tail; size 32 gives 0, so
        // every element is in the tail. The trie's start index is clamped to trieSize.
        int trieSize = (size - 1) & -32;
        trieIterator = new TrieIterator(root, index > trieSize ? trieSize : index, trieSize, rootShift);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        TrieIterator trie = this.trieIterator;
        if (trie.hasNext()) {
            this.index++;
            return trie.next();
        }
        Object[] tailElements = this.tail;
        int current = this.index;
        this.index = current + 1;
        // Once the trie is exhausted, index minus the trie size selects the tail slot.
        return tailElements[current - trie.size];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        TrieIterator trie = this.trieIterator;
        int trieSize = trie.size;
        // With trieSize 64, index 66 returns tail[1] and moves to 65; at index 64 the trie steps
        // back to element 63.
        if (current > trieSize) {
            int previousIndex = current - 1;
            this.index = previousIndex;
            return this.tail[previousIndex - trieSize];
        }
        this.index = current - 1;
        return trie.previous();
    }
}
