// Stand-in for Compose's horizontal scrollable clip shape (a rectangle for the plain renderer).
package unnamed;

public final class HorizontalScrollableClipShape {
    public static final Shape shape = new Shape(0.0F);
}
