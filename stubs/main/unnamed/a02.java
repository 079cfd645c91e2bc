// Stand-in for a Compose snapshot id set (size, bit words, values), used only as an empty value.
package unnamed;

public class a02 {
    public final int size;
    public final long[] bits;
    public final Object[] values;

    public a02(int size, long[] bits, Object[] values) { this.size = size; this.bits = bits; this.values = values; }
}
