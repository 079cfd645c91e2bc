// Stand-in for the binary search of androidx sparse arrays (the index, or -(insertion point) - 1).
package unnamed;

import java.util.Arrays;

public class SparseSearch {
    public static int binarySearch(long[] keys, int count, long key) { return Arrays.binarySearch(keys, 0, count, key); }
}
