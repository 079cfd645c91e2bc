// Stand-in for Compose's MutableVector (androidx.compose.runtime.collection), renamed: content and used size.
package unnamed;

public final class Buffer {
    public Object[] content = new Object[16];
    public int size;

    public Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return item;
    }
}
