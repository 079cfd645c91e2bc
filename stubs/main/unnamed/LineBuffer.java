// Stand-in for a Compose text buffer with a visible start and anchors.
package unnamed;

public class LineBuffer {
    public int start;
    public int offsetOf(Anchor anchor) { return anchor.offset; }
    public void scrollTo(int offset) { start += offset; }
}
