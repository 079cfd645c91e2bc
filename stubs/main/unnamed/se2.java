// Stand-in for Compose's StaticValueHolder (androidx.compose.runtime): a value that never changes.
package unnamed;

public class se2 {
    public final Object a;
    public se2(Object a) { this.a = a; }
}
