// Stand-in for a Compose derived-state calculation: the anchor of a crossed start handle.
package unnamed;

public class ll1 implements kotlin.jvm.functions.Function0<Object> {
    public final eb0 info;
    public final int offset, otherOffset;
    public ll1(eb0 info, int offset, int otherOffset, qo1 layout, ym0 line) { this.info = info; this.offset = offset; this.otherOffset = otherOffset; }
    public Object invoke() { return info.a(offset); }
}
