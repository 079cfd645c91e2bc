/*
 * Provides one shared zero-length long array that callers can use instead of allocating their own.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final long[] EMPTY_LONGS;

    static {
        new LongList(0);
        EMPTY_LONGS = new long[0];
    }
}
