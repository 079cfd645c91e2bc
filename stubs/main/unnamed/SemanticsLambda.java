// Stand-in for the signal row's semantics blocks (24: cleared, 25: merged): both set no property.
package unnamed;

import kotlin.jvm.functions.Function1;

public class SemanticsLambda implements Function1 {
    final byte kind;

    public SemanticsLambda(byte kind) { this.kind = kind; }

    @Override public Object invoke(Object props) { return kotlin.Unit.INSTANCE; }
}
