/*
 * Routes one argument to a DispatchTarget according to a kind byte fixed at construction. Kind 0
 * unboxes a TimestampBox and sends its value in standard mode. Any other kind treats the argument
 * as a PointerChange, sends its offset and then consumes the change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    public final DispatchTarget target;
    public final byte kind;
    
    public ActionDispatcher(DispatchTarget target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        DispatchTarget target = this.target;
        switch (this.kind) {
            case 1: {
                PointerChange change = (PointerChange)argument;
                target.sendOffset(Scopes.offsetOf(change, false));
                change.consume();
                return unit;
            }
            case 0: {
                TimestampBox timestampBox = (TimestampBox)argument;
                target.send(timestampBox.value, DispatchMode.standard);
                return unit;
            }
            // Any kind other than 0 or 1 takes the same pointer path as kind 1.
            default: {
                PointerChange input = (PointerChange)argument;
                target.sendOffset(Scopes.offsetOf(input, false));
                input.consume();
                return unit;
            }
        }
    }
}
