// Stand-in for Compose's MutableScatterSet storage (androidx.collection): elements and the group metadata words.
package unnamed;

public class EntryGroup {
    public Object[] elements = new Object[0];
    public long[] metadata = {0x8080808080808080L};
    public void clear() { java.util.Arrays.fill(elements, null); metadata = new long[] {0x8080808080808080L}; }
}
