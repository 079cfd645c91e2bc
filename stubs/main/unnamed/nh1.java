// Stand-in for a Compose derived-state calculation: the line of a handle offset.
package unnamed;

public class nh1 implements kotlin.jvm.functions.Function0<Object> {
    public final eb0 info;
    public final int offset;
    public nh1(eb0 info, int offset, byte kind) { this.info = info; this.offset = offset; }
    public Object invoke() { return ((bz1) info.e).b.d(offset); }
}
