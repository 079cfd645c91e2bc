/*
 * Stops a mutation target at default or user-input priority, or resets it when the active flag is
 * false.
 */
package unnamed

internal suspend fun dispatchCoroutine(target: MutationTarget) {
    target.stop(MutationPriority.Default)
}

internal suspend fun resetWhenInactiveCoroutine(target: MutationTarget, active: Boolean) {
    if (!active) {
        target.reset()
    }
}

internal suspend fun userInputDispatchCoroutine(target: MutationTarget) {
    target.stop(MutationPriority.UserInput)
}
