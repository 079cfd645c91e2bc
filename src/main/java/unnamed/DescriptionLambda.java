// The main button's semantics block: sets the label as content description.
package unnamed;

import kotlin.jvm.functions.Function1;

public class DescriptionLambda implements Function1 {
    final String label;
    final byte kind;

    public DescriptionLambda(String label, byte kind) { this.label = label; this.kind = kind; }

    @Override public Object invoke(Object props) {
        if (props instanceof SemanticsProps) ((SemanticsProps) props).description = label;
        return kotlin.Unit.INSTANCE;
    }
}
