// Stand-in for the suspend lambda that keeps MotionDurationScaleImpl's factor in step with the setting's state (a kotlinx-coroutines block).
package unnamed;

public class CollectTask implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReadableState state;
    public final MotionDurationScaleImpl owner;
    public CollectTask(ReadableState state, MotionDurationScaleImpl owner, Object continuation, byte kind) { this.state = state; this.owner = owner; }
    public Object invoke(Object scope, Object continuation) {
        owner.scaleFactor.setFloatValue(((Number) state.getValue()).floatValue());
        return kotlin.Unit.INSTANCE;
    }
}
