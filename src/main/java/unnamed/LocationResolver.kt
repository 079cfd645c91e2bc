/*
 * Each instance stores one of two actions in seven untyped slots whose meaning depends on the
 * variant, so each cast in invoke must match the slot order of the constructor that built it.
 */
package unnamed

import kotlinx.coroutines.withContext

// Two suspend actions share this class; variant 0 drives a gesture tracker, variant 1 looks up a new range
internal class LocationResolver private constructor(
    private val variant: Byte,
    private val info: Any?,
    private val source: Any?,
    private val timeStamp: Long,
    private val range: Any?,
    private val owner: Any?,
    private val mapping: Any?
) : suspend (Any?) -> Unit {

    constructor(
        info: InfoProvider,
        text: String,
        timeStamp: Long,
        range: TimestampValue,
        state: StateHolder,
        mapping: OffsetMap
    ) : this(1, info, text, timeStamp, range, state, mapping)

    /**
     * Slots shift here: source holds the tracker, range the node, owner the input, mapping the
     * callback, and info stays null.
     */
    constructor(
        tracker: GestureTracker,
        node: GestureNode,
        input: GestureInput,
        timeStamp: Long,
        callback: GestureCallback
    ) : this(0, null, tracker, timeStamp, node, input, callback)

    override suspend fun invoke(receiver: Any?) {
        when (variant.toInt()) {
            0 -> {
                val input = owner as GestureInput
                val node = range as GestureNode
                val tracker = source as GestureTracker
                val scope = receiver as SwipeScope
                // State is set before track is called, so tracking begins from the state computed
                // for this timestamp.
                tracker.state = node.computeState(input, timeStamp)
                val callback = mapping as GestureCallback
                val start = TrackStart(node, tracker, callback, scope)
                val end = TrackEnd(node, tracker, input, 2)
                tracker.track(start, end)
            }
            else -> {
                val offsetMap = mapping as OffsetMap
                val text = source as String
                val state = owner as StateHolder
                val handler = info as DefaultInfoProvider

                // Empty text or a zero timestamp skips the lookup, so found is null and nothing is
                // written.
                val found = (if (text.length != 0 && !TimestampValue.isZero(timeStamp)) {
                    withContext(
                        handler.scope,
                        HandlerTask(handler, TimestampLookup(timeStamp, null, handler, text), null)
                    )
                } else {
                    null
                }) as TimestampValue?

                if (found != null) {
                    // The high and low 32 bits are two offsets; for example (3 shl 32) or 7 gives
                    // 3 and 7, and each is mapped through offsetMap before repacking.
                    val packed = found.value
                    val newRange = packRange(
                        offsetMap.map((packed shr 32).toInt()),
                        offsetMap.map((packed and 0xffffffffL).toInt())
                    )
                    // The result is dropped if the range is unchanged, the holder's text no longer
                    // matches, or the mapping was replaced, checked by identity.
                    if (!TimestampValue.equals(newRange, range) &&
                        state.snapshot().value.text == text &&
                        offsetMap === state.mapping
                    ) {
                        state.onChange(StateHolder.withRange(state.snapshot().value, newRange))
                        state.lastRange = TimestampValue(newRange)
                    }
                }
            }
        }
    }
}
