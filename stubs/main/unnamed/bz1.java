// Stand-in for Compose's TextLayoutResult (androidx.compose.ui.text): lines, word boundaries, directions and cursor rects.
package unnamed;

public class bz1 {
    public final Lines b = new Lines();
    public long j(int offset) { return (long) offset << 32 | offset; }
    public tf1 a(int offset) { return new tf1(); }
    public Rect2 c(int offset) { return Rect2.ZERO; }
    /** Compose's MultiParagraph: line of an offset. */
    public static class Lines { public int d(int offset) { return 0; } }
}
