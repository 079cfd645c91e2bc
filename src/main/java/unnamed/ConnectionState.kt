package unnamed

import android.os.SystemClock

enum class ConnectionState { Idle, Preparing, Connecting, Connected, Failed }

// Outcome of one connect attempt.
enum class Verdict { Started, Failed, Transient, Offline }

// Answer of one DNS probe through a network: answered, refused, or no answer.
enum class ProbeResult { Ok, Refused, Timeout }

object ElapsedClock {
    fun now(): Long = SystemClock.elapsedRealtime()
}

// The purchase state the controller returns to when the purchase client resets.
object InitialState

// The server screen's list: selected tab, expanded row, the rows shown and their measured latencies (ms by id).
data class ServersState(val tab: Int, val expanded: Int, val items: List<LocationItem>, val latency: Map<String, Int> = emptyMap())

// The self-update state: idle, or one of UpdateStates.kt.
open class UpdateState

object UpdateIdle : UpdateState()
