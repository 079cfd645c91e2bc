// Stand-in for Compose's MutableLongState (androidx.compose.runtime).
package unnamed;

public class LongStateBox {
    public long value;
    public long getLong() { return value; }
    public void setLong(long value) { this.value = value; }
}
