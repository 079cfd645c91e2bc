// Stand-ins for the renamed Compose text-selection and gesture internals LocationResolver.kt and
// StateRefresher.kt use (gesture tracking, smart-selection lookups through the platform TextClassifier,
// offset mapping). Plain forms: the offsets map to themselves and a lookup keeps the range it was given.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

open class GestureInput

open class GestureCallback

open class GestureNode {
    open fun computeState(input: GestureInput, timeStamp: Long): Any? = input
}

class TrackStart(val node: Any?, val tracker: Any?, val callback: Any?, val scope: Any?)

class TrackEnd(val node: Any?, val tracker: Any?, val input: Any?, val kind: Int)

class GestureTracker {
    var state: Any? = null
    var start: TrackStart? = null
    var end: TrackEnd? = null

    fun track(start: TrackStart, end: TrackEnd) {
        this.start = start
        this.end = end
    }
}

interface InfoProvider

class DefaultInfoProvider(@JvmField val scope: CoroutineContext) : ClassificationRunner(), InfoProvider

// The range found for a packed (start shl 32 | end) range of the text: the range itself.
class TimestampLookup(val timeStamp: Long, completion: Void?, val handler: Any?, val text: String) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = TimestampValue(timeStamp)
}

class OffsetMap {
    fun map(offset: Int): Int = offset
}

fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
