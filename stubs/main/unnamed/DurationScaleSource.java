// Stand-in for Compose's MotionDurationScale (androidx.compose.ui.MotionDurationScale), a coroutine context element under renamed member names.
package unnamed;

public interface DurationScaleSource {
    ExecutionContext then(ExecutionContext context);
    ContextElement toPx(ContextKey key);
    Object fold(EffectCallback operation, Object initial);
    ExecutionContext toDp(ContextKey key);
    float getDurationScale();
}
