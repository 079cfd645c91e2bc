package unnamed

import org.json.JSONArray
import org.json.JSONObject

// A domain rule: {"domain": "example.com", "via": "direct" | "tunnel"}.
data class RouteRule(val domain: String, val via: String) {
    fun isDirect(): Boolean = via == "direct"

    fun toJson(): JSONObject = JSONObject().put("domain", domain).put("via", via)
}

// The routes screen's state: the merged rules, the suggestions, the last error, whether local changes
// wait for a sync, and the country the suggestions are for.
data class RouteState(
    @JvmField val rules: List<RouteRule>,
    @JvmField val suggestions: List<String>,
    @JvmField val error: String?,
    @JvmField val hasPendingChanges: Boolean,
    @JvmField val country: String?
)

// The server's rules; entries without a domain are skipped.
fun JSONArray?.unwrap(): List<RouteRule> {
    if (this == null) return emptyList()
    return (0 until length()).mapNotNull { i ->
        optJSONObject(i)?.let { rule -> rule.optString("domain").ifEmpty { null }?.let { RouteRule(it, rule.optString("via", "tunnel")) } }
    }
}

// Applies the queued local operations in order: {"op": "add", "domain", "via"} replaces any rule for
// the domain, {"op": "remove", "domain"} drops it.
fun List<RouteRule>.merge(ops: JSONArray): List<RouteRule> {
    val rules = toMutableList()
    for (i in 0 until ops.length()) {
        val op = ops.optJSONObject(i) ?: continue
        val domain = op.optString("domain")
        rules.removeAll { it.domain == domain }
        if (op.optString("op") == "add" && domain.isNotEmpty()) rules.add(RouteRule(domain, op.optString("via", "tunnel")))
    }
    return rules
}
