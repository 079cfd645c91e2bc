// Stand-in for androidx.profileinstaller's ProfileInstallReceiver: asked to install the baseline profile,
// it reports through the app's result callback (unnamed.ValueHolder) that this build ships none.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ValueHolder;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            new ValueHolder(this, (byte) 0).onResultCode(6, null);
        }
    }
}
