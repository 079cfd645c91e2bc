package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Delegates CoroutineScope to scope, so coroutines started here belong to that scope.
 */
class ViewLifecycleBinder(
    val view: View,
    val service: ViewService,
    val scope: CoroutineScope,
) : CoroutineScope by scope {
    /**
     * Passed to every SessionSwitch so a new connect sees the session it replaces.
     */
    val activeJob = AtomicReference<Any?>(null)

    /**
     * Starts a session for [request], replacing any session still held in [activeJob].
     * Never returns normally.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun connect(request: SessionRequest): Nothing {
        val initializer = SessionInitializer(request, this, 1)
        val session = SessionTask(this, null, 3)
        coroutineScope(
            SessionSwitch(initializer, activeJob, session, null)
                as suspend CoroutineScope.() -> Nothing
        )
    }
}
