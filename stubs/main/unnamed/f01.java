// Stand-in for Compose's NestedScrollNode connection (obfuscated f01): its parent (P0), and the pre-fling
// (g0) and post-fling (j0) velocities it consumes; a node without its own connection consumes none.
package unnamed;

public class f01 {
    public f01 parent;

    public f01 P0() { return parent; }

    public n52 g0(long available) { return parent == null ? n52.a(0L) : parent.g0(available); }

    public n52 j0(long consumed, long available) { return parent == null ? n52.a(0L) : parent.j0(consumed, available); }
}
