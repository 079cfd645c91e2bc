// Stand-in for Compose's MutableLongList (androidx.collection), renamed: a growable list of longs.
package unnamed;

public final class LongList {
    public long[] content;
    public int size;

    public LongList(int initialCapacity) { content = new long[initialCapacity]; }
}
