// Stand-in for a Compose snapshot id set (size, bit words, values), used only as an empty value.
package unnamed;

public class SnapshotIdSet {
    public final int size;
    public final long[] bits;
    public final Object[] values;

    public SnapshotIdSet(int size, long[] bits, Object[] values) { this.size = size; this.bits = bits; this.values = values; }
}
