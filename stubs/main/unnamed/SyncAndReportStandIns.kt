// Stand-ins for the renamed coroutine-library types SyncAndReport.kt uses (no caller in the app): an
// entry whose result is awaited, a value carrier, and the two tasks it launches. Plain form: the entry's
// result is the value it was completed with and the tasks record what they were given.
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

open class TunnelState

open class SyncSettings

class KometEntry {
    val result = CompletableDeferred<Any?>()

    suspend fun awaitResult(): Any? = result.await()
}

class TunTimeStamp(@JvmField val value: Any?)

class TunnelStateTask(val state: Any?, val value: Any?, val settings: Any?, completion: Void?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    var ran = false

    override suspend fun invoke(scope: CoroutineScope) {
        ran = true
    }
}

class TunnelResultTask(val state: Any?, val result: Any?, val settings: Any?, completion: Void?) :
    suspend (CoroutineScope) -> Unit {
    var ran = false

    override suspend fun invoke(scope: CoroutineScope) {
        ran = true
    }
}
