package unnamed

import org.json.JSONArray

// One server of the catalogue (bundled asset or bootstrap): {"id", "country", "name", "city"}.
data class LocationItem(@JvmField val id: String, @JvmField val countryCode: String, @JvmField val name: String, @JvmField val city: String)

// Country codes in catalogue order; blanks are skipped. A null array gives an empty list.
fun parseLocations(array: JSONArray?): List<String> {
    if (array == null) return emptyList()
    return (0 until array.length()).map { array.optString(it) }.filter { it.isNotBlank() }
}

// Servers with an id; the other fields default to "".
fun parseServers(array: JSONArray?): List<LocationItem> {
    if (array == null) return emptyList()
    return (0 until array.length()).mapNotNull { i ->
        val o = array.optJSONObject(i) ?: return@mapNotNull null
        val id = o.optString("id")
        if (id.isEmpty()) null else LocationItem(id, o.optString("country"), o.optString("name"), o.optString("city"))
    }
}
