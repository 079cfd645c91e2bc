// Stand-in for the country label's semantics block (kind 2): it sets no property.
package unnamed;

import kotlin.jvm.functions.Function0;

public class CountryLabelSemantics implements Function0 {
    final byte kind;

    public CountryLabelSemantics(byte kind) { this.kind = kind; }

    @Override public Object invoke() { return kotlin.Unit.INSTANCE; }
}
