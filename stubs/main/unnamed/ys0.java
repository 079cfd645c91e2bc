// Stand-in for Compose's NodeCoordinator (androidx.compose.ui.node): z is its layout node holder.
package unnamed;

public class ys0 {
    public final Holder z = new Holder();
    /** Holds the coordinator's layout node. */
    public static class Holder { public gm0 z; }
}
