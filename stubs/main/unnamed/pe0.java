// Stand-in for Compose's horizontal scrollable clip shape (a rectangle for the plain renderer).
package unnamed;

public final class pe0 {
    public static final qn1 a = new qn1(0.0F);
}
