// Stand-in for androidx LongSparseArray (sorted keys, values, count; removed entries hold DELETED).
package unnamed;

import java.util.Arrays;

public class LongSparseMap {
    public long[] keys;
    public Object[] values;
    public int count;

    public LongSparseMap() { this(10); }

    public LongSparseMap(int capacity) {
        keys = new long[Math.max(capacity, 1)];
        values = new Object[keys.length];
    }

    /**
     * Unlike androidx LongSparseArray, put never reuses an adjacent DELETED slot and nothing
     * compacts deleted entries, so count includes them.
     */
    public void put(long key, Object value) {
        int i = SparseSearch.binarySearch(keys, count, key);
        if (i >= 0) { values[i] = value; return; }
        i = ~i;
        if (count == keys.length) {
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }

    public void remove(long key) {
        int i = SparseSearch.binarySearch(keys, count, key);
        if (i >= 0) values[i] = SparseMarkers.DELETED;
    }
}
