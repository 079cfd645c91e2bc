// Stand-in for kotlinx-coroutines' ThreadContext fold operations (kind 7 counts the thread-context elements,
// kind 8 finds the first one, kind 9 updates each into the state and collects the old values).
package unnamed;

public class lm1 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    final byte kind;

    public lm1(byte kind) { this.kind = kind; }

    @Override public Object invoke(Object acc, Object element) {
        if (!(element instanceof yz1)) return acc;
        if (kind == 7) return acc instanceof Integer ? (Integer) acc + 1 : 1;
        if (kind == 8) return acc != null ? acc : element;
        ((c02) acc).add((yz1) element);
        return acc;
    }
}
