// Stand-in for Compose's Offset helpers: x/y of a packed offset and Offset.copy with a keep-mask; also the dispatcher an anchored animation runs on.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public class Range {
    public CoroutineContext dispatcher = Dispatchers.getMain();

    public static float x(long packed) { return Float.intBitsToFloat((int) (packed >> 32)); }

    public static float y(long packed) { return Float.intBitsToFloat((int) packed); }

    // mask bit 1 keeps start's x, bit 2 keeps start's y.
    public static long compute(Object start, float x, float y, int mask) {
        long s = start instanceof Long ? (Long) start : 0L;
        float nx = (mask & 1) != 0 ? x(s) : x;
        float ny = (mask & 2) != 0 ? y(s) : y;
        return ((long) Float.floatToRawIntBits(nx) << 32) | (Float.floatToRawIntBits(ny) & 0xffffffffL);
    }
}
