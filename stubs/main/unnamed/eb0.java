// Stand-in for Compose's SelectableInfo (androidx.compose.foundation.text.selection): offsets and text layout of one selectable.
package unnamed;

public class eb0 {
    public int b, c, d;
    public Object e;
    public long id;
    public jl1 a(int offset) { return new jl1(((bz1) e).a(offset), offset, id); }
}
