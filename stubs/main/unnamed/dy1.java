// Stand-in for Compose's TextFieldSelectionManager (obfuscated) merged with its TextFieldValue: l() the value, a its text, b its packed selection, c the value-change receiver (i), r(...) the handle state, g the clipboard.
package unnamed;

public class dy1 {
    public Object a;
    public long b;
    public dy1 c = this;
    public Object g;
    public Object handleState;

    public dy1 l() { return this; }

    public static dy1 b(Object text, Object selection) {
        dy1 value = new dy1();
        value.a = text;
        value.b = (Long) selection;
        return value;
    }

    public void i(Object value) {
        a = ((dy1) value).a;
        b = ((dy1) value).b;
    }

    public void r(Object state) { handleState = state; }
}
