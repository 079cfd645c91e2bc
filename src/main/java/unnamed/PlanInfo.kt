package unnamed

import org.json.JSONObject

// The account's plan as the backend's entitlement object gives it. Times are epoch seconds.
data class PlanInfo(
    @JvmField val tier: String = "free",
    @JvmField val expiresAt: Long? = null,
    @JvmField val freeSeconds: Int? = null,
    @JvmField val quotaLimit: Int? = null,
    @JvmField val refreshAt: Long? = null,
    @JvmField val renewal: PlanNotice? = null,
    @JvmField val store: String? = null,
    @JvmField val autoRenew: Boolean? = null,
    @JvmField val status: String? = null,
    @JvmField val key: String? = null
) {
    @JvmField val notice: PlanNotice? = renewal
    // The plan line reads the store that bills the plan (google, apple, usdt) as its provider.
    @JvmField val provider: String? = store

    fun isPremium(): Boolean =
        tier != "free" && (expiresAt == null || expiresAt * 1000L > System.currentTimeMillis())
}

private fun JSONObject.optLongOrNull(name: String): Long? = if (has(name) && !isNull(name)) optLong(name) else null
private fun JSONObject.optIntOrNull(name: String): Int? = if (has(name) && !isNull(name)) optInt(name) else null
private fun JSONObject.optStringOrNull(name: String): String? = if (has(name) && !isNull(name)) optString(name) else null

fun parsePlanInfo(json: JSONObject?): PlanInfo {
    if (json == null) return PlanInfo()
    return PlanInfo(
        json.optString("tier", "free").ifEmpty { "free" },
        json.optLongOrNull("expires_at"),
        json.optIntOrNull("free_seconds"),
        json.optIntOrNull("quota_limit"),
        json.optLongOrNull("refresh_at"),
        json.optJSONObject("renewal")?.let { PlanNotice.parse(it) },
        json.optStringOrNull("store"),
        if (json.has("auto_renew") && !json.isNull("auto_renew")) json.optBoolean("auto_renew") else null,
        json.optStringOrNull("status"),
        json.optStringOrNull("key")
    )
}

enum class PaywallReason { Upgrade, PaidLocation, FreeUnavailable, QuotaExhausted, Expired }

// The location a paywall was opened for.
class RouteInfo

// The paywall's payment part: the Play and USDT progress flags, the offered plans and the USDT order.
data class PaymentState(
    val loading: Boolean,
    val purchasing: Boolean,
    val plans: List<Any?>,
    val usdt: UsdtQuote?,
    val error: String?
)

// A USDT order: id, status ("pending", "paid", ...), amount and the address to pay to.
data class UsdtQuote(val id: String, val status: String, val amount: String, val address: String)

fun parsePaymentResult(json: JSONObject): UsdtQuote = UsdtQuote(
    json.optString("order_id"), json.optString("status"), json.optString("amount"), json.optString("address")
)

// The offers' plans ({id, title?, price}) as the paywall lists them.
fun parsePlanOptions(plans: org.json.JSONArray?): List<Any?> {
    val list = ArrayList<Any?>()
    for (i in 0 until (plans?.length() ?: 0)) {
        val plan = plans!!.optJSONObject(i) ?: continue
        val id = plan.optString("id")
        if (id.isNotEmpty()) list.add(PlanOption(id, plan.optString("title", id), plan.optString("price")))
    }
    return list
}
