// Stand-in for the signal row's semantics blocks (24: cleared, 25: merged): both set no property.
package unnamed;

public class SemanticsLambda implements Callback1 {
    final byte kind;

    public SemanticsLambda(byte kind) { this.kind = kind; }

    @Override public Object invoke(Object props) { return kotlin.Unit.INSTANCE; }
}
