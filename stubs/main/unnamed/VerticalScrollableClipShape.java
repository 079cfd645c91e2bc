// Stand-in for Compose's vertical scrollable clip shape (a rectangle for the plain renderer).
package unnamed;

public final class VerticalScrollableClipShape {
    public static final Shape shape = new Shape(0.0F);
}
