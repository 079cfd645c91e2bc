/*
 * Waits delayBase milliseconds in two delays, then fails the owner's pending continuation, if any,
 * with a PointerTimeoutException carrying delayBase.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun delayedNotifyCoroutine(delayBase: Long, owner: TimeoutOwner) {
    val mainDelay = 8L
    val remaining = delayBase - mainDelay
    delay(remaining)
    delay(mainDelay)
    val continuation = owner.pendingContinuation
    if (continuation != null) {
        continuation.resumeWith(Result.failure<Nothing>(PointerTimeoutException(delayBase)))
    }
}
