// Stand-in for the press-indication block of Compose's tap detector: marks the flag pressed.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public class FlagBlock implements Function2<Object, Object, Object> {
    public final MutableStateFlow<Boolean> flag;
    public final ValueHolder block;

    public FlagBlock(MutableStateFlow<Boolean> flag, ValueHolder block, Object continuation, int arity) {
        this.flag = flag;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        flag.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
