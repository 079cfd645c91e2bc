// Stand-in for the country label's semantics block (kind 2): it sets no property.
package unnamed;

public class CountryLabelSemantics implements Callback {
    final byte kind;

    public CountryLabelSemantics(byte kind) { this.kind = kind; }

    @Override public Object invoke() { return kotlin.Unit.INSTANCE; }
}
