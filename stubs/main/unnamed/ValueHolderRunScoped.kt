// Stand-in for Compose's snapshot-flow runAndWatch in the form RunAndWatch.kt calls (runScoped): runs the action and
// hands back its result.
package unnamed

import kotlinx.coroutines.channels.Channel

internal fun ValueHolder.runScoped(channel: Channel<Any>, action: ClickAction): Any? = action.perform()
