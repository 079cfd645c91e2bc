// Stand-in for Compose's HoverInteraction.Exit, renamed: a is the Enter it ends.
package unnamed;

public class cb1 implements oi0 {
    public final Object a;

    public cb1(Object a) { this.a = a; }
}
