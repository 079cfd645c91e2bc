// Stand-in for Compose's MutableVector (androidx.compose.runtime.collection), renamed: items and used size.
package unnamed;

public final class EntryBuffer {
    public Object[] items = new Object[16];
    public int size;
}
