// Stand-in for Compose's HoverInteraction.Cancel-like ending interaction, renamed: a() is the interaction it ends.
package unnamed;

public class ab1 implements oi0 {
    private final Object a;

    public ab1(Object a) { this.a = a; }

    public Object a() { return a; }
}
