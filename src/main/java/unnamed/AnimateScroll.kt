package unnamed

import kotlinx.coroutines.CoroutineScope

internal class AnimateScroll : suspend (CoroutineScope) -> Unit {

    private val kind: Byte
    private val source: NodeHolder
    private val animator: TimestampBox
    private val offset: Float

    /**
     * Parameter names differ from the fields they fill: merge goes to kind, updateMode to
     * animator, settledClick to offset, mainScope to source.
     */
    constructor(
        updateMode: TimestampBox,
        settledClick: Float,
        mainScope: NodeHolder,
        merge: Byte
    ) {
        this.kind = merge
        this.animator = updateMode
        this.offset = settledClick
        this.source = mainScope
    }

    override suspend fun invoke(scope: CoroutineScope) {
        this.animator.awaitDuration(Lerp(this.offset), this.source.ready)
    }
}
