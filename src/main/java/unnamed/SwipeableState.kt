package unnamed

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Holds the current value, offset and anchors of a swipeable component and runs drags on it.
 */
class SwipeableState(
    initialValue: AnchorValue,
    val positionalThreshold: (Float) -> Float,
    val velocityThreshold: () -> Float,
    val animationSpec: SpecKind,
    val confirmValueChange: (Any?) -> Boolean,
) {

    /**
     * Serializes drags on this state.
     */
    val mutex = DragMutex()

    val swipeableState = SwipeableDraggableState(this)

    val currentValueState = stateOf<Any?>(initialValue)

    val derivedTargetState = derivedStateFrom(StateCalculation(this, 0))

    init {
        derivedStateFrom(StateCalculation(this, 1))
    }

    /**
     * The raw offset in pixels; NaN until it has been initialized.
     */
    val offsetState = FloatStateHolder(Float.NaN)

    init {
        IntCell(0)
        VersionCell(currentSnapshot().id)
    }

    val overflowState = FloatStateHolder(0f)

    val targetValueState = stateOf<Any?>(null)

    val anchorsState = stateOf<Any?>(AnchorMap(emptyMap()))

    val draggableState = AndroidIdProvider(this)

    val anchors: AnchorMap
        get() = anchorsState.value as AnchorMap

    /**
     * Runs [block] while holding the drag mutex, then snaps the current value to the closest
     * anchor if the offset has come to rest on it.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun settle(priority: MutationPriority, block: DragAction) {
        try {
            coroutineScope(
                MutateBlock(priority, mutex, DragRunner(this, block, null, 0), null)
                    as suspend CoroutineScope.() -> Any?
            )
        } finally {
            // Runs even when the drag is cancelled or throws. The value snaps only if the offset
            // is within 0.5 px of the closest anchor and confirmValueChange accepts it.
            val closest = anchors.closestAnchor(offsetState.floatValue)
            if (closest != null &&
                abs(offsetState.floatValue - anchors.positionOf(closest)) <= 0.5f &&
                confirmValueChange(closest)
            ) {
                setCurrentValue(closest)
            }
        }
    }

    /**
     * Runs [block] towards [targetValue] while holding the drag mutex. A target without an
     * anchor becomes the current value at once.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun animateTo(targetValue: Any?, priority: MutationPriority, block: TargetDragAction) {
        if (anchors.positions.containsKey(targetValue)) {
            try {
                coroutineScope(
                    MutateBlock(priority, mutex, TargetDragRunner(this, targetValue, block, null), null)
                        as suspend CoroutineScope.() -> Any?
                )
            } finally {
                // The target is cleared before snapping, so it never outlives the drag.
                setTargetValue(null)
                val closest = anchors.closestAnchor(offsetState.floatValue)
                if (closest != null &&
                    abs(offsetState.floatValue - anchors.positionOf(closest)) <= 0.5f &&
                    confirmValueChange(closest)
                ) {
                    setCurrentValue(closest)
                }
            }
        } else {
            // A value without an anchor is set directly, without asking confirmValueChange.
            setCurrentValue(targetValue)
        }
    }

    /**
     * Picks the value to settle at from the offset and velocity: a fast enough fling moves to
     * the next anchor in its direction, otherwise the positional threshold decides.
     */
    fun computeTarget(offset: Float, velocity: Float, currentValue: Any?): Any? {
        val anchorMap = anchors
        val currentAnchorPosition = anchorMap.positionOf(currentValue)
        val velocityThresholdPx = velocityThreshold()
        // An offset resting on the current anchor, or a current value with no anchor (NaN), keeps
        // the current value.
        if (currentAnchorPosition != offset && !currentAnchorPosition.isNaN()) {
            if (currentAnchorPosition < offset) {
                if (velocity >= velocityThresholdPx) {
                    // The !! requires an anchor in the direction of the movement.
                    return anchorMap.closestAnchorInDirection(offset, true)!!
                }
                val upper = anchorMap.closestAnchorInDirection(offset, true)!!
                val distance = abs(anchorMap.positionOf(upper) - currentAnchorPosition)
                // Example: current anchor 0, upper 100, positionalThreshold(d) = d / 2. Offsets of
                // 50 or more pick the upper anchor, and 40 stays.
                if (!(offset < abs(abs(positionalThreshold(distance)) + currentAnchorPosition))) {
                    return upper
                }
            } else {
                if (velocity <= -velocityThresholdPx) {
                    return anchorMap.closestAnchorInDirection(offset, false)!!
                }
                val lower = anchorMap.closestAnchorInDirection(offset, false)!!
                val distance = abs(currentAnchorPosition - anchorMap.positionOf(lower))
                // Example: current 100, lower 0, threshold 50. Offset 40 picks the lower anchor,
                // and 60 stays. Negative offsets compare their magnitude.
                val threshold = abs(currentAnchorPosition - abs(positionalThreshold(distance)))
                if (if (offset < 0f) !(abs(offset) < threshold) else !(offset > threshold)) {
                    return lower
                }
            }
        }
        return currentValue
    }

    /**
     * The offset after applying [delta], kept between the smallest and largest anchor.
     */
    fun offsetForDelta(delta: Float): Float {
        // An uninitialized (NaN) offset counts as 0. For example, offset 90 with delta 30 and
        // anchors 0 and 100 gives 100.
        val newOffset = (if (offsetState.floatValue.isNaN()) 0f else offsetState.floatValue) + delta
        val minAnchor = anchors.minAnchor()
        val maxAnchor = anchors.positions.values.maxOrNull()
        return newOffset.coerceIn(minAnchor, maxAnchor ?: Float.NaN)
    }

    /**
     * Require the current offset.
     *
     * @throws IllegalStateException If the offset has not been initialized yet.
     */
    fun requireOffset(): Float {
        if (!offsetState.floatValue.isNaN()) {
            return offsetState.floatValue
        }
        error("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
    }

    fun setCurrentValue(value: Any?) {
        currentValueState.value = value
    }

    fun setTargetValue(value: Any?) {
        targetValueState.value = value
    }
}
