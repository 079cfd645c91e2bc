// Stand-in for Compose's MotionDurationScale (androidx.compose.ui.MotionDurationScale), a coroutine context element under renamed member names.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public interface DurationScaleSource {
    CoroutineContext then(CoroutineContext context);
    Element toPx(Key key);
    Object fold(Function2 operation, Object initial);
    CoroutineContext toDp(Key key);
    float getDurationScale();
}
