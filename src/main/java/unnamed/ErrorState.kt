package unnamed

import org.json.JSONArray
import java.util.Locale

// What the main screen reports as the reason the tunnel is not up.
sealed class ErrorState

object CaptivePortal : ErrorState()
object NoCapacity : ErrorState()
object FreeQuotaExhausted : ErrorState()
object EntitlementExpired : ErrorState()
object NetworkBlocked : ErrorState()
object NetworkOffline : ErrorState()
object NetworkUnvalidated : ErrorState()
object WifiUnvalidated : ErrorState()
object LocationRequiresPaid : ErrorState()
object LegalBlock : ErrorState()
object RegionUnavailable : ErrorState()
object VpnBlocked : ErrorState()
object VpnEstablishFailed : ErrorState()
object DeviceRemoved : ErrorState()
class Unknown(val code: String?) : ErrorState()
class ConcurrentLimit(val limit: Int, val devices: List<DeviceInfo>) : ErrorState()
class DeviceLimit(val limit: Int, val devices: List<DeviceInfo>) : ErrorState()

// One device of the account, as listed with a device or session limit.
data class DeviceInfo(val id: String, val name: String, val connected: Boolean)

fun parseDevices(array: JSONArray?): List<DeviceInfo> {
    if (array == null) return emptyList()
    return (0 until array.length()).mapNotNull { i ->
        array.optJSONObject(i)?.let { DeviceInfo(it.optString("id"), it.optString("name"), it.optBoolean("connected")) }
    }
}

// Analytics name of the state: the code for Unknown, else the class name in snake case
// (VpnBlocked -> "vpn_blocked").
fun errorReason(state: ErrorState): String =
    if (state is Unknown) state.code ?: "unknown"
    else state.javaClass.simpleName.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase(Locale.ROOT)

fun stateErrorReason(state: UiState): String? = state.error?.let { errorReason(it) }
