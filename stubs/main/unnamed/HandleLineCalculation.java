// Stand-in for a Compose derived-state calculation: the line of a handle offset.
package unnamed;

public class HandleLineCalculation implements kotlin.jvm.functions.Function0<Object> {
    public final SelectableInfo info;
    public final int offset;
    public HandleLineCalculation(SelectableInfo info, int offset, byte kind) { this.info = info; this.offset = offset; }
    public Object invoke() { return ((TextLayoutResult) info.textLayoutResult).multiParagraph.getLineForOffset(offset); }
}
