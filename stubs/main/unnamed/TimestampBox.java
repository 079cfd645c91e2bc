// Stand-in for several renamed Compose value holders under one name: a boxed packed long (a time or an Offset),
// Offset's text form, and an animatable's animateTo (the plain renderer jumps to targets).
package unnamed;

public class TimestampBox {
    public final long value;

    public TimestampBox(long value) { this.value = value; }

    /** Offset(x, y) of a packed offset (x in the high 32 bits). */
    public static String format(long packed) {
        PlaneOffset o = new PlaneOffset(packed);
        return "Offset(" + o.x + ", " + o.y + ")";
    }

    public Object awaitDuration(Object target, Object ready) { return kotlin.Unit.INSTANCE; }
}
