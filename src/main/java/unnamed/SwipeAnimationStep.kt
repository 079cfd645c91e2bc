/*
 * Runs one swipe step by turning the duration into an offset along the animation's axis and
 * running a Delay block in the current range's dispatcher. It then writes a value built from the
 * start value and the returned offset on that axis only, with zero on the other.
 */
package unnamed

import kotlinx.coroutines.withContext

internal class SwipeAnimationStep(
    val anim: Animation,
    val valueIn: SwipeValue,
    val duration: Long
) : suspend (SwipeScope) -> Unit {

    override suspend fun invoke(scope: SwipeScope) {
        val swipeState = SwipeState(anim, scope)

        val range = anim.current
        val start = valueIn.value

        val offset = anim.offset(
            if (anim.orientation == Orientation.Horizontal) Range.x(duration) else Range.y(duration)
        )

        val result = withContext(range.dispatcher, Delay(offset, range, swipeState, null))

        val end = anim.offset((result as Number).toFloat())

        valueIn.value = if (anim.orientation == Orientation.Horizontal) {
            Range.compute(start, end, 0.0f, 2)
        } else {
            Range.compute(start, 0.0f, end, 1)
        }
    }
}
