// Stand-in for the loop of Compose's mouse-wheel scrolling: takes the queued wheel deltas (nothing scrolls in the
// stand-in renderer, so they are only drained).
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class WheelEventLoop(private val handler: FlingHandler, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) handler.channel.receive()
    }
}
