package unnamed;

// The update manager's receiver of install-session status broadcasts: a session that needs the user's
// confirmation keeps its confirm intent as pending and launches it in the last shown activity if one is
// still alive; a failed or aborted session resets the manager; success needs nothing (the app restarts).

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.quarovo.vpn.ui.MainActivity;

import java.lang.ref.WeakReference;

public final class InstallReceiver extends BroadcastReceiver {
    public final UpdateManager manager;

    public InstallReceiver(UpdateManager manager) { this.manager = manager; }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            manager.pendingInstallIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            WeakReference ref = manager.activityRef;
            Object activity = ref != null ? ref.get() : null;
            if (activity instanceof MainActivity) manager.launchPendingInstall((MainActivity) activity);
        } else if (status != PackageInstaller.STATUS_SUCCESS) {
            manager.resetState();
        }
    }
}
