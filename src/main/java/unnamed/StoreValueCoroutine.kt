/*
 * Sets the swipe state's current value, then passes an offset-state getter and runner wrapper to
 * Objects.withCoroutine.
 */
package unnamed

internal suspend fun storeValueCoroutine(
    swipeState: SwipeableState,
    targetValue: Any?,
    runner: suspend (SwipeableState, Any?) -> Unit
) {
    swipeState.setCurrentValue(targetValue)

    Objects.withCoroutine(
        getOffsetState = { swipeState.offsetState },
        runner = { latest -> runner(swipeState, latest) }
    )
}
