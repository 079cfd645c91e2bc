// Stand-in for small library helpers under one renamed class: Compose colour packing, coroutine context arithmetic, channels.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlinx.coroutines.channels.Channel;

public final class ColorUtils {
    /** Compose's Color(argb): sRGB colours keep the ARGB int in the high 32 bits. */
    public static long fromArgb(int argb) { return (argb & 0xFFFFFFFFL) << 32; }
    public static int toArgb(long color) { return (int) (color >>> 32); }
    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
    // The context arithmetic below serves MotionDurationScaleImpl, which nothing constructs: kept to the plain minimum.
    public static CoroutineContext plusContext(Object element, CoroutineContext context) { return context; }
    public static Element getElement(MotionDurationScaleImpl element, Key key) { return null; }
    public static CoroutineContext minusElement(MotionDurationScaleImpl element, Key key) { return null; }
    public static Channel createChannel(int capacity, int overflow, Object onUndelivered) { return null; }
}
