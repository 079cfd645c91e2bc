/*
 * Suspends on the animator's awaitDuration, passing a Lerp built from the stored offset and the
 * source's ready value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class AnimateScroll : suspend (CoroutineScope) -> Unit {

    private val kind: Byte
    private val source: NodeHolder
    private val animator: TimestampBox
    private val offset: Float

    constructor(
        animator: TimestampBox,
        offset: Float,
        source: NodeHolder,
        kind: Byte
    ) {
        this.kind = kind
        this.animator = animator
        this.offset = offset
        this.source = source
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not read, so the wait runs in whatever coroutine invokes this
        // block.
        this.animator.awaitDuration(Lerp(this.offset), this.source.ready)
    }
}
