/*
 * Gives UiState Kotlin-named access. A factory and a copy function with default arguments both go
 * to UiState.copy, and read-only properties map the Kotlin names onto the slots. The factory
 * passes null as the source state, which mask 0 allows since no field is read from it.
 */
package unnamed

// Built through UiState.copy with mask 0, which takes every field from the arguments.
// Kotlin names of the UiState slots: payment = usdt, routeInfo = purchaseNote, endpoint = transport,
// usedBytes = todayMs, quotaBaseline = freeAnchorMs, probes = latency, error = prompt.
fun UiState(
    payment: PaymentState, entitlement: PlanInfo, renewalDismissedAt: Long, paywall: PaywallReason?,
    routeInfo: RouteInfo?, phase: ConnectionState, endpoint: String?, nodeCountry: String?, nodeCity: String?,
    nodeId: String?, lastNode: String?, rxBytes: Long, txBytes: Long, usedBytes: Long, quotaBaseline: Long,
    location: String, locations: List<String>, servers: List<LocationItem>, probes: Map<String, Int>,
    smartRoute: Boolean, error: ErrorState?
): UiState = UiState.copy(
    null, payment, entitlement, renewalDismissedAt, paywall, routeInfo, phase, endpoint, nodeCountry, nodeCity, nodeId,
    lastNode, rxBytes, txBytes, usedBytes, quotaBaseline, location, locations, servers, probes, smartRoute, error, 0
)

/**
 * Each default reads the receiver's own field, and the receiver is passed as the source. So
 * state.copy(smartRoute = true) carries every other field over unchanged and changes only
 * smartRoute.
 */
fun UiState.copy(
    payment: PaymentState = usdt, entitlement: PlanInfo = this.entitlement,
    renewalDismissedAt: Long = this.renewalDismissedAt, paywall: PaywallReason? = this.paywall,
    routeInfo: RouteInfo? = purchaseNote, phase: ConnectionState = this.phase, endpoint: String? = transport,
    nodeCountry: String? = this.nodeCountry, nodeCity: String? = this.nodeCity, nodeId: String? = this.nodeId,
    lastNode: String? = this.lastNode, rxBytes: Long = this.rxBytes, txBytes: Long = this.txBytes,
    usedBytes: Long = todayMs, quotaBaseline: Long = freeAnchorMs, location: String = this.location,
    locations: List<String> = this.locations, servers: List<LocationItem> = this.servers,
    probes: Map<String, Int> = latency, smartRoute: Boolean = this.smartRoute, error: ErrorState? = prompt
): UiState = UiState.copy(
    this, payment, entitlement, renewalDismissedAt, paywall, routeInfo, phase, endpoint, nodeCountry, nodeCity, nodeId,
    lastNode, rxBytes, txBytes, usedBytes, quotaBaseline, location, locations, servers, probes, smartRoute, error, 0
)

/**
 * These getters only read the renamed slots. A changed value is made through copy.
 */
val UiState.payment: PaymentState get() = usdt
val UiState.routeInfo: RouteInfo? get() = purchaseNote
val UiState.endpoint: String? get() = transport
val UiState.usedBytes: Long get() = todayMs
val UiState.quotaBaseline: Long get() = freeAnchorMs
val UiState.probes: Map<String, Int> get() = latency
val UiState.error: ErrorState? get() = prompt
