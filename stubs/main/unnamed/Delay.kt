// Stand-in for the decompiled suspend lambda a swipe runs on its range's dispatcher (offset, range, state and the
// completion slot), renamed: without an animation of its own, it ends at the projected offset at once.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class Delay(val offset: Any?, val range: Any?, val state: Any?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = offset
}
