// Stand-in for Compose's MutableScatterMap storage (androidx.collection): values and the group metadata words.
package unnamed;

public class SlotMap {
    public Object[] values = new Object[0];
    public long[] metadata = {0x8080808080808080L};
}
