// Stand-in for a Compose derived-state calculation: the anchor of a crossed start handle.
package unnamed;

public class CrossedHandleAnchorCalculation implements kotlin.jvm.functions.Function0<Object> {
    public final SelectableInfo info;
    public final int offset, otherOffset;
    public CrossedHandleAnchorCalculation(SelectableInfo info, int offset, int otherOffset, SelectionLayout layout, DerivedState line) { this.info = info; this.offset = offset; this.otherOffset = otherOffset; }
    public Object invoke() { return info.anchorForOffset(offset); }
}
