// Stand-in for Compose's MutableLongList (content and length).
package unnamed;

public class GrowableLongArray {
    public long[] content;
    public int length;

    public GrowableLongArray() { this(16); }

    public GrowableLongArray(int capacity) { content = new long[capacity]; }
}
