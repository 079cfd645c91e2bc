package unnamed

/**
 * Any pending task runs before the input is emitted, so its effects come first; a null input is
 * still emitted.
 */
internal suspend fun emitTimedValueCoroutine(
    scopeHolder: ScopeHolder,
    timeMs: Long,
    owner: ScopeOwner,
    input: FailureResult?
) {
    val pendingTask = scopeHolder.pendingTask
    if (pendingTask != null) {
        pendingTask()
    }
    owner.emit(input)
}

// Waits on the gate, then emits a press at the given position followed by its release.
internal suspend fun emitPressReleaseCoroutine(gate: SuspendGate, position: Long, emitter: Emitter) {
    gate.await()
    val press = PressEvent(position)
    val release = ReleaseEvent(press)
    emitter.accept(press)
    emitter.accept(release)
}
