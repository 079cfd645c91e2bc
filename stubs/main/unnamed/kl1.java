// Stand-in for Compose's Selection (androidx.compose.foundation.text.selection): start and end anchors and whether they are crossed.
package unnamed;

public class kl1 {
    public final jl1 a, b;
    public final boolean c;
    public kl1(jl1 a, jl1 b, boolean c) { this.a = a; this.b = b; this.c = c; }
}
