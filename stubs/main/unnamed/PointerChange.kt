// Stand-in for Compose's PointerInputChange: one pointer's current and previous state, consumable.
package unnamed

class PointerChange(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val position: Long,
    @JvmField val down: Boolean,
    @JvmField val pressure: Float,
    @JvmField val previousUptime: Long,
    @JvmField val previousPosition: Long,
    @JvmField val previousDown: Boolean,
    @JvmField val type: Int,
    @JvmField val hoverActive: Boolean,
    @JvmField val history: Any?,
    @JvmField val scrollDelta: Long,
    @JvmField val originalPosition: Long,
    @JvmField val flags: Int,
) {
    /**
     * This stub makes isConsumed a writable field, while Compose keeps it read-only and sets it
     * through consume().
     */
    @JvmField var isConsumed: Boolean = false

    val delta: PlaneOffset get() = PlaneOffset(scrollDelta)

    fun consume() {
        isConsumed = true
    }
}
