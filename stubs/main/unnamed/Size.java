// Stand-in for Compose's Size (a packed width/height long) and the size value class the size animation boxes
// (a float); equals compares the numbers inside, whatever boxes them.
package unnamed;

public class Size {
    public final long packedValue;
    final Number value;

    public Size(long packedValue) { this.packedValue = packedValue; value = packedValue; }

    public Size(float value) { packedValue = Float.floatToRawIntBits(value) & 0xFFFFFFFFL; this.value = value; }

    static Object unbox(Object v) { return v instanceof Size ? ((Size) v).value : v; }

    public static boolean equals(Object a, Object b) {
        Object x = unbox(a), y = unbox(b);
        if (x instanceof Float || y instanceof Float) {
            return x instanceof Number && y instanceof Number && ((Number) x).floatValue() == ((Number) y).floatValue();
        }
        return java.util.Objects.equals(x, y);
    }

    @Override public boolean equals(Object other) { return other instanceof Size && equals(this, other); }

    @Override public int hashCode() { return value.hashCode(); }
}
