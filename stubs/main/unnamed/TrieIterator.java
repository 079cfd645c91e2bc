// Stand-in for kotlinx.collections.immutable's TrieIterator, renamed: walks the elements held in the leaves of a
// persistent vector's 32-way trie (shift = 5 bits per level above the leaves).
package unnamed;

public final class TrieIterator {
    private final Object[] root;
    private final int shift;
    private int index;
    public final int size;

    public TrieIterator(Object[] root, int index, int size, int shift) {
        this.root = root;
        this.index = index;
        this.size = size;
        this.shift = shift;
    }

    private Object elementAt(int i) {
        Object[] node = root;
        for (int s = shift; s > 0; s -= 5) node = (Object[]) node[(i >> s) & 31];
        return node[i & 31];
    }

    public boolean hasNext() { return index < size; }

    public Object next() { return elementAt(index++); }

    public Object previous() { return elementAt(--index); }
}
