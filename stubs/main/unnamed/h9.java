// Stand-in for Compose's ripple node (RippleNode), renamed: B = has a valid size, C = press interactions queued
// until then, y = the state layer (made on first use), u = bounded, x = the ripple alpha; O0 handles a press.
package unnamed;

public abstract class h9 {
    public boolean B;
    public final Pending C = new Pending();
    public nr1 y;
    public Object u;
    public Object x;

    public abstract void O0(db1 interaction);

    public static final class Pending extends java.util.ArrayList<Object> {
        public void a(Object interaction) { add(interaction); }
    }
}
