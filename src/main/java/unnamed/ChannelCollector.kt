/*
 * Collects flow values in one of four ways picked by classId, with collector holding the state and
 * target the consumer for that way. Way 0 forwards a value downstream only when it differs from
 * the last one kept in a Ref. Way 1 stores the first value the predicate accepts and aborts
 * collection. Way 2 keeps the active hover enters in a list and publishes whether any remain, and
 * any other classId sends presses to a RippleNode and other interactions to its lazily made
 * StateLayer.
 */
package unnamed

import java.util.ArrayList

class ChannelCollector : AbortingFlowCollector {
    // Selects which collector behaviour this instance has.
    @JvmField val classId: Byte
    /**
     * Its type depends on classId: a Ref in ways 0 and 1, an ArrayList in way 2 and a RippleNode
     * otherwise; target is in turn the downstream collector, the predicate, a MutableValue or a
     * CoroutineScope.
     */
    @JvmField val collector: Any?
    @JvmField val target: Any?

    constructor(source: kotlinx.coroutines.flow.Flow<Any?>, lastValue: kotlin.jvm.internal.Ref.ObjectRef<Any?>, downstream: AbortingFlowCollector) {
        classId = 0
        this.collector = lastValue
        this.target = downstream
    }

    /**
     * Any classId other than 0, 1 and 2 selects the ripple way.
     */
    constructor(first: Any?, second: Any?, classId: Byte) {
        this.classId = classId
        collector = first
        target = second
    }

    constructor(predicate: suspend (Any?) -> Boolean, lastValue: kotlin.jvm.internal.Ref.ObjectRef<Any?>) {
        classId = 1
        this.target = predicate
        this.collector = lastValue
    }

    override suspend fun emit(value: Any?) {
        when (classId.toInt()) {
            0 -> {
                val holder = collector as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val previous = holder.element
                // Symbol.NO_VALUE marks that nothing has been emitted yet, so the first value always passes.
                // A later value equal to the last one is dropped.
                if (previous === Symbol.NO_VALUE || previous != value) {
                    holder.element = value
                    (target as AbortingFlowCollector).emit(value)
                }
            }
            1 -> {
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (collector as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = value
                    // Values before the first match are ignored, and the throw ends collection
                    // with the match left in the Ref.
                    throw abortException(this)
                }
            }
            2 -> {
                val interaction = value as Interaction
                val list = collector as ArrayList<Any?>
                // Example: enter A then enter B gives true; exit A leaves B, still true; cancel B
                // empties the list, so false. The value is set after every interaction, even one
                // of another kind.
                if (interaction is HoverEnter) {
                    list.add(interaction)
                } else if (interaction is HoverExit) {
                    list.remove(interaction.enter)
                } else if (interaction is HoverCancel) {
                    list.remove(interaction.enter())
                }
                (target as MutableValue<Any?>).setValue(!list.isEmpty())
            }
            else -> {
                val interaction = value as Interaction
                val indication = collector as RippleNode
                if (interaction is PressInteraction) {
                    // While indication.hasValidSize is false, press interactions are handed to indication.pendingPresses
                    // instead.
                    if (indication.hasValidSize) {
                        indication.handlePress(interaction)
                    } else {
                        indication.pendingPresses.enqueue(interaction)
                    }
                } else {
                    val scope = target as kotlinx.coroutines.CoroutineScope
                    var tracker = indication.stateLayer
                    // The tracker is created lazily on the first interaction other than a press, and
                    // then kept.
                    if (tracker == null) {
                        tracker = StateLayer(indication.bounded, indication.rippleAlpha)
                        ColorMath.invalidateDraw(indication)
                        indication.stateLayer = tracker
                    }
                    tracker.handleInteraction(interaction, scope)
                }
            }
        }
    }
}
