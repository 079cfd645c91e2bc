// Stand-in for kotlinx-coroutines' Symbol (kind 24 as built): a named marker compared by identity, shown as <name>;
// NO_VALUE marks a flow that has emitted nothing yet.
package unnamed;

public class Symbol {
    public static final Symbol NO_VALUE = new Symbol("NO_VALUE", (byte) 24);

    final Object value;
    final byte kind;

    public Symbol(Object value, byte kind) { this.value = value; this.kind = kind; }

    @Override public String toString() { return "<" + value + ">"; }
}
