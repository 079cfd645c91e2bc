// Stand-in for Compose's State<Float> read by OffsetHolder.
package unnamed;

public class ValueSource {
    public Object value = 0f;
    public Object current() { return value; }
}
