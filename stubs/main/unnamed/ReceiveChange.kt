// Stand-in for the block of Compose's mouse-wheel scrolling that waits for the next queued wheel delta.
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ReceiveChange(private val handler: FlingHandler, continuation: Any?, arity: Int) :
    suspend (CoroutineScope) -> ScrollChange {
    override suspend fun invoke(scope: CoroutineScope): ScrollChange = handler.channel.receive()
}
