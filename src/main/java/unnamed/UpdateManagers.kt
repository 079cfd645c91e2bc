package unnamed

import android.content.Context
import com.quarovo.core.mobile.Control
import com.quarovo.vpn.ui.MainActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

// The update manager, with each of its states handed to onState. While an install is committed with
// the tunnel running, the resume marker the package-replaced receiver reads is set.
fun createUpdateManager(
    context: Context,
    control: Lazy<Control>,
    scope: CoroutineScope,
    onState: (UpdateState) -> Unit
): UpdateManager {
    val flag = UpdatingFlag { updating ->
        val editor = context.getSharedPreferences("quarovo", Context.MODE_PRIVATE).edit()
        if (updating == true && VpnServiceController.isServiceRunning()) {
            editor.putLong("vpn_resume_after_update_at", System.currentTimeMillis()).apply()
        } else if (updating != true) {
            editor.remove("vpn_resume_after_update_at").apply()
        }
    }
    val manager = UpdateManager(context, control, scope, flag)
    // The first value is the idle start, which the caller already holds.
    scope.launch { manager.uiState.drop(1).collect { onState(it as UpdateState) } }
    return manager
}

// The user's "Update": downloads, verifies and installs the offered release (DownloadInstallTask kind 3)
// unless that already runs. The activity is where the installer's confirmation will open.
fun UpdateManager.startUpdate(activity: MainActivity) {
    val info = updateInfo ?: return
    synchronized(lock) {
        if (pendingJob?.isActive == true) return
        checking = false
        activityRef = WeakReference(activity)
        stateFlow.value = UpdateDownloadState(0, 0)
        pendingJob = scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, DownloadInstallTask(this, info, null, 3.toByte()) as suspend CoroutineScope.() -> Unit)
    }
}
