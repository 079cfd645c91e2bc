package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Delegates CoroutineScope to hasUpdate, so coroutines started here belong to that scope.
 */
class ViewLifecycleBinder(
    val cleared: View,
    val disabled: ViewService,
    val hasUpdate: CoroutineScope,
) : CoroutineScope by hasUpdate {
    /**
     * Passed to every SessionSwitch so a new connect sees the session it replaces.
     */
    val activeJob = AtomicReference<Any?>(null)

    /**
     * Starts a session for [updatableEntry], replacing any session still held in [activeJob].
     * Never returns normally.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun connect(updatableEntry: SessionRequest): Nothing {
        val initializer = SessionInitializer(updatableEntry, this, 1)
        val session = SessionTask(this, null, 3)
        coroutineScope(
            SessionSwitch(initializer, activeJob, session, null)
                as suspend CoroutineScope.() -> Nothing
        )
    }
}
