// Stand-in for Compose's MotionDurationScale (androidx.compose.ui.MotionDurationScale), a coroutine context element under renamed member names.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

public interface DurationScaleSource {
    CoroutineContext then(CoroutineContext context);
    Element toPx(Key key);
    Object fold(EffectCallback operation, Object initial);
    CoroutineContext toDp(Key key);
    float getDurationScale();
}
