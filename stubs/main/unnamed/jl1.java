// Stand-in for Compose's Selection.AnchorInfo (androidx.compose.foundation.text.selection): direction, offset and selectable id.
package unnamed;

public class jl1 {
    public final tf1 a;
    public final int b;
    public final long c;
    public jl1(tf1 a, int b, long c) { this.a = a; this.b = b; this.c = c; }
}
