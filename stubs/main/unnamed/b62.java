// Stand-in for Compose's vertical scrollable clip shape (a rectangle for the plain renderer).
package unnamed;

public final class b62 {
    public static final qn1 b = new qn1(0.0F);
}
