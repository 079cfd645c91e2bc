/*
 * Loads the holder, then runs an entitlement refresh in the provider's context if there is a
 * current entry with a non-empty id and a non-zero timestamp and a provider is present. Ready is
 * set afterward whether or not the refresh ran.
 */
package unnamed

import kotlinx.coroutines.withContext

internal class StateRefresher(
    val source: StateHolder
) : suspend () -> Unit {

    override suspend fun invoke() {
        source.load()

        val current = source.current()
        if (current != null) {
            val id = current.id
            val timestamp = current.timestamp.value

            val info = source.info
            if (info != null) {
                val provider = info as DefaultInfoProvider

                if (id.isNotEmpty() && !TimestampValue.isZero(timestamp)) {
                    withContext(
                        provider.scope,
                        HandlerTask(provider, EntitlementRefresh(timestamp, null, provider, id), null)
                    )
                }
            }
        }

        source.ready = true
    }
}
