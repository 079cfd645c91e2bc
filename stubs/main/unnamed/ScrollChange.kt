// Stand-in for Compose's MouseWheelScrollDelta (delta, time, apply-immediately flag), merged in arrival order.
package unnamed

class ScrollChange(@JvmField val delta: PlaneOffset, @JvmField val time: Long, @JvmField val immediate: Boolean) {
    fun merge(other: ScrollChange): ScrollChange = ScrollChange(delta + other.delta, other.time, immediate || other.immediate)
}
