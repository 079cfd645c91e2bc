package unnamed

import java.util.ArrayList

class ChannelCollector : g70 {
    // Selects which collector behaviour this instance has.
    @JvmField val classId: Byte
    @JvmField val collector: Any?
    @JvmField val target: Any?

    constructor(source: a10, lastValue: we1, downstream: g70) {
        classId = 0
        this.collector = lastValue
        this.target = downstream
    }

    constructor(first: Any?, second: Any?, classId: Byte) {
        this.classId = classId
        collector = first
        target = second
    }

    constructor(predicate: suspend (Any?) -> Boolean, lastValue: we1) {
        classId = 1
        this.target = predicate
        this.collector = lastValue
    }

    override suspend fun n(value: Any?) {
        // Each branch follows its own rule, and classId decides which branch runs for the whole
        // life of the instance.
        when (classId.toInt()) {
            0 -> {
                val holder = collector as we1
                val previous = holder.g
                // l22.t marks that nothing has been emitted yet, so the first value always passes.
                // A later value equal to the last one is dropped.
                if (previous === l22.t || previous != value) {
                    holder.g = value
                    (target as g70).n(value)
                }
            }
            1 -> {
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (collector as we1).g = value
                    // Stores the first value matching the predicate, then throws to end
                    // collection.
                    throw a(this)
                }
            }
            2 -> {
                val interaction = value as oi0
                val list = collector as ArrayList<Any?>
                if (interaction is bb1) {
                    list.add(interaction)
                } else if (interaction is cb1) {
                    list.remove(interaction.a)
                } else if (interaction is ab1) {
                    list.remove(interaction.a())
                }
                (target as wy0).setValue(!list.isEmpty())
            }
            else -> {
                val interaction = value as oi0
                val indication = collector as h9
                if (interaction is db1) {
                    // While indication.B is false, db1 interactions are handed to indication.C
                    // instead.
                    if (indication.B) {
                        indication.O0(interaction)
                    } else {
                        indication.C.a(interaction)
                    }
                } else {
                    val scope = target as kotlinx.coroutines.CoroutineScope
                    var tracker = indication.y
                    // The tracker is created lazily on the first interaction other than db1, and
                    // then kept.
                    if (tracker == null) {
                        tracker = nr1(indication.u, indication.x)
                        nm.K(indication)
                        indication.y = tracker
                    }
                    tracker.d(interaction, scope)
                }
            }
        }
    }
}
