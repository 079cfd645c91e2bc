// Stand-in for Compose's TextLayoutResult (androidx.compose.ui.text): lines, word boundaries, directions and cursor rects.
package unnamed;

public class TextLayoutResult {
    public final MultiParagraph multiParagraph = new MultiParagraph();
    public long getWordBoundary(int offset) { return (long) offset << 32 | offset; }
    public ResolvedTextDirection getBidiRunDirection(int offset) { return new ResolvedTextDirection(); }
    public Rect2 getCursorRect(int offset) { return Rect2.ZERO; }
    /** Compose's MultiParagraph: line of an offset. */
    public static class MultiParagraph { public int getLineForOffset(int offset) { return 0; } }
}
