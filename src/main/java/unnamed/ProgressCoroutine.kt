/*
 * Animates host's Animatable to a target, or, while the scope is active, keeps emitting a
 * ConditionalFunction of the clock and a duration scale read once before the loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal suspend fun animateToCoroutine(host: AnimationHost, target: Float, spec: SpecKind) {
    (host.animation as Animatable).animateTo(target, spec)
}

internal suspend fun CoroutineScope.progressCoroutine(currentTimeProvider: TransitionClock) {
    val scale = durationScale(this.coroutineContext)
    while (isActive) {
        val state = ConditionalFunction(currentTimeProvider, scale)
        val scope = Scopes.get(currentCoroutineContext())
        scope.emit(state)
    }
}
