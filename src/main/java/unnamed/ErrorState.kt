/*
 * Reasons the tunnel is not up, as a sealed hierarchy: singletons for the fixed cases, and classes
 * that carry an error code or a limit with the account's devices. The helpers parse backend device
 * lists, derive an analytics name for each state, and build the user's alert text from string and
 * plural resources.
 */
package unnamed

import android.content.Context
import com.quarovo.vpn.R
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
// The user refused the system's VPN consent.
object Unit2 : ErrorState()
class Unknown(val code: String?) : ErrorState()
/**
 * limit serves as both the plural quantity and the formatted number in the alert, and devices feed
 * the alert's device rows.
 */
class ConcurrentLimit(val limit: Int, val devices: List<DeviceInfo>) : ErrorState()
class DeviceLimit(val limit: Int, val devices: List<DeviceInfo>) : ErrorState()

// One device of the account, as listed with a device or session limit.
data class DeviceInfo(val id: String, val name: String, val connected: Boolean)

fun parseDevices(array: JSONArray?): List<DeviceInfo> {
    if (array == null) return emptyList()
    /**
     * Entries that are not JSON objects are dropped, a missing id or name becomes an empty string
     * and a missing connected flag becomes false, so [{"name":"A"}, 5] yields one device named A.
     */
    return (0 until array.length()).mapNotNull { i ->
        array.optJSONObject(i)?.let { DeviceInfo(it.optString("id"), it.optString("name"), it.optBoolean("connected")) }
    }
}

// Analytics name of the state: the code for Unknown, else the class name in snake case
// (VpnBlocked -> "vpn_blocked").
fun errorReason(state: ErrorState): String =
    if (state is Unknown) state.code ?: "unknown"
    else state.javaClass.simpleName.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase(Locale.ROOT)

/**
 * Null when the state holds no error; otherwise the same name errorReason gives, e.g. no_capacity
 * for NoCapacity.
 */
fun stateErrorReason(state: UiState): String? = state.error?.let { errorReason(it) }

// The alert's text for the user.
fun errorMessage(context: Context, state: ErrorState): String = when (state) {
    // The when covers every subclass of the sealed class, so adding a subclass needs a branch here
    // before this compiles.
    CaptivePortal -> context.getString(R.string.alert_captive_portal)
    NoCapacity -> context.getString(R.string.alert_no_capacity)
    FreeQuotaExhausted -> context.getString(R.string.alert_free_quota_exhausted)
    EntitlementExpired -> context.getString(R.string.alert_entitlement_expired)
    NetworkBlocked -> context.getString(R.string.alert_network_blocked)
    NetworkOffline -> context.getString(R.string.alert_network_offline)
    NetworkUnvalidated -> context.getString(R.string.alert_network_unvalidated)
    WifiUnvalidated -> context.getString(R.string.alert_wifi_unvalidated)
    LocationRequiresPaid -> context.getString(R.string.alert_location_requires_paid)
    LegalBlock -> context.getString(R.string.alert_legal_block)
    RegionUnavailable -> context.getString(R.string.alert_region_unavailable)
    VpnBlocked -> context.getString(R.string.alert_vpn_blocked)
    VpnEstablishFailed -> context.getString(R.string.alert_vpn_establish_failed)
    DeviceRemoved -> context.getString(R.string.alert_device_removed)
    // Its analytics name is unit2, since the pattern only splits a lowercase letter followed by an
    // uppercase one.
    Unit2 -> context.getString(R.string.alert_vpn_consent_denied)
    is ConcurrentLimit -> context.resources.getQuantityString(R.plurals.alert_concurrent_limit, state.limit, state.limit)
    is DeviceLimit -> context.resources.getQuantityString(R.plurals.alert_device_limit, state.limit, state.limit)
    is Unknown -> context.getString(R.string.alert_unknown, state.code ?: "unknown")
}
