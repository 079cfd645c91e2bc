// Stand-in for Compose's vertical scrollable clip shape (a rectangle for the plain renderer).
package unnamed;

public final class VerticalScrollableClipShape {
    public static final qn1 shape = new qn1(0.0F);
}
