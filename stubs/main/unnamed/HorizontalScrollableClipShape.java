// Stand-in for Compose's horizontal scrollable clip shape (a rectangle for the plain renderer).
package unnamed;

public final class HorizontalScrollableClipShape {
    public static final qn1 shape = new qn1(0.0F);
}
