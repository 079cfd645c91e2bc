// Stand-ins for the Compose runtime top-level functions that SwipeableState.kt and ProgressCoroutine.kt call:
// mutableStateOf (stateOf), derivedStateOf (derivedStateFrom), Snapshot.current (currentSnapshot) and the
// MotionDurationScale of a coroutine context (durationScale; none is put in contexts here, so the scale is 1).
package unnamed

import kotlin.coroutines.CoroutineContext

fun <T> stateOf(value: T): MutableStateValue<T> = MutableStateValue(value)

fun derivedStateFrom(calculation: () -> Any?): StateValue<Any?> = StateValue { calculation() }

fun currentSnapshot(): Snapshot = Snapshots.current()

fun durationScale(context: CoroutineContext): Float = 1f
