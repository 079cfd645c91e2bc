// Stand-in for the slot table of a Compose scatter map/set (metadata words, keys, values, elements); `map` is the table itself.
package unnamed;

public class ValueCollection {
    public long[] metadata = new long[0];
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public Object[] elements = new Object[0];
    public final ValueCollection map = this;
}
