// Stand-in for the derived-state calculations of a Compose swipeable state: the anchor closest to the current
// offset, or null while the offset is not initialized.
package unnamed

class StateCalculation(private val state: SwipeableState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val offset = state.offsetState.floatValue
        return if (offset.isNaN()) null else state.anchors.closestAnchor(offset)
    }
}
