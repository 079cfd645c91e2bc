// Stand-in for the drag block of a Compose swipeable state (the DragAction run on the state).
package unnamed;

import kotlin.jvm.functions.Function2;

public class DragRunner implements Function2<Object, Object, Object> {
    public final SwipeableState state;
    public final Object block;

    public DragRunner(SwipeableState state, Object block, Object continuation, int arity) {
        this.state = state;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) { return kotlin.Unit.INSTANCE; }
}
