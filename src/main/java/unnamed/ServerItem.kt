package unnamed

// One row of the location sheet: the location id (a server id or a country code), its country code and its label.
data class ServerItem(@JvmField val id: String, @JvmField val code: String, @JvmField val label: String)
