// Stand-in for Compose's AwaitPointerEventScope/PressGestureScope: context.clock() is the long-press timeout, withTimeout runs the block.
package unnamed;

import android.view.ViewConfiguration;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScopeOwner {
    Object run(Emitter emitter, Continuation completion);

    default ScopeOwner getContext() { return this; }

    default long clock() { return ViewConfiguration.getLongPressTimeout(); }

    /**
     * timeMillis is ignored here, unlike Compose, which cancels an overlong block.
     */
    @SuppressWarnings("unchecked")
    default Object withTimeout(long timeMillis, Object block, Object continuation) {
        return ((Function2<Object, Object, Object>) block).invoke(this, continuation);
    }

    default Object emit(Object value) { return null; }
}
