// Stand-in for the drag-to-target block of a Compose swipeable state.
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Jumps to target without running block, which Compose would run.
 */
public class TargetDragRunner implements Function2<Object, Object, Object> {
    public final SwipeableState state;
    public final Object target;
    public final Object block;

    public TargetDragRunner(SwipeableState state, Object target, Object block, Object continuation) {
        this.state = state;
        this.target = target;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.setCurrentValue(target);
        return kotlin.Unit.INSTANCE;
    }
}
