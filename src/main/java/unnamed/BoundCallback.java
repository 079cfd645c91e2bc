// Two compiled lambdas of the main screen: kind 14 is the window-insets DisposableEffect block (the
// plain renderer tracks no insets, so its dispose does nothing); kind 3 selects a location, then closes the picker.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class BoundCallback implements Function1<Object, Object>, Function0<Object> {
    final Object first, second;
    final byte kind;

    public BoundCallback(Object first, Object second, byte kind) { this.first = first; this.second = second; this.kind = kind; }

    @Override public Object invoke(Object value) {
        if (kind != 3) return (Runnable) () -> {};
        ((kotlin.jvm.functions.Function1) first).invoke(value);
        ((MutableStateValue) second).setValue(false);
        return kotlin.Unit.INSTANCE;
    }

    /** As the picker's onSelect it is only handed on (typed Function0 there); the picker calls it with the chosen id. */
    @Override public Object invoke() { return kotlin.Unit.INSTANCE; }
}
