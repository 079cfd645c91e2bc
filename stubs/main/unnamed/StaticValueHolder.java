// Stand-in for Compose's StaticValueHolder (androidx.compose.runtime): a value that never changes.
package unnamed;

public class StaticValueHolder {
    public final Object value;
    public StaticValueHolder(Object value) { this.value = value; }
}
