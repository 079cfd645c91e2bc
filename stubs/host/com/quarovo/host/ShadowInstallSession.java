// Host part: the system installer's answer to a committed install session. Robolectric reports every
// commit as installed at once; Android asks the user first when an app installs (or updates itself)
// without the privilege to install silently: the session's status receiver gets
// STATUS_PENDING_USER_ACTION with the system's confirmation intent, which the app must start.
package com.quarovo.host;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageInstaller;
import org.robolectric.util.ReflectionHelpers;

@Implements(PackageInstaller.Session.class)
public class ShadowInstallSession extends ShadowPackageInstaller.ShadowSession {
    @Implementation
    @Override
    protected void commit(IntentSender statusReceiver) {
        if (ReflectionHelpers.<Boolean>getField(this, "outputStreamOpen")) throw new SecurityException("OutputStream still open");
        ReflectionHelpers.setField(ShadowPackageInstaller.ShadowSession.class, this, "statusReceiver", statusReceiver);
        int id = ReflectionHelpers.getField(this, "sessionId");
        Intent confirm = new Intent(PackageInstaller.ACTION_CONFIRM_INSTALL).putExtra(PackageInstaller.EXTRA_SESSION_ID, id);
        Intent status = new Intent()
                .putExtra(PackageInstaller.EXTRA_SESSION_ID, id)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, confirm);
        try {
            statusReceiver.sendIntent(RuntimeEnvironment.getApplication(), 0, status, null, null);
        } catch (IntentSender.SendIntentException e) {
            throw new IllegalStateException(e);
        }
    }
}
