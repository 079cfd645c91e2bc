// Stand-in for Compose's context menu component; b is the separator.
package unnamed;

public class nw1 {
    public static final nw1 b = new nw1();
}
