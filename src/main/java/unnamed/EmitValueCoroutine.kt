/*
 * Sends press, release and cancel events to an emitter, keeping at most one stored press by
 * cancelling the previous one first.
 */
package unnamed

// Cancels a press that is still pending before emitting and storing the new one.
internal suspend fun emitValueCoroutine(emitter: Emitter?, position: Long, target: MutableValue<PressEvent?>) {
    val previous = target.value
    if (previous != null) {
        val cancel = CancelEvent(previous)
        if (emitter != null) {
            emitter.accept(cancel)
        }
        target.value = null
    }
    val press = PressEvent(position)
    if (emitter != null) {
        emitter.accept(press)
    }
    // Stored even when emitter is null, so a later call still cancels it.
    target.value = press
}

internal suspend fun emitReleaseCoroutine(press: PressEvent, emitter: Emitter) {
    emitter.accept(ReleaseEvent(press))
}

internal suspend fun emitPressCoroutine(emitter: Emitter, press: PressEvent) {
    emitter.accept(press)
}
