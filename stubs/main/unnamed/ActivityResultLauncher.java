// Stand-in for androidx's ActivityResultLauncher: launch starts the contract's request from its activity under
// the launcher's request code; the activity hands the answer back to the registered callback.
package unnamed;

import android.app.Activity;

public final class ActivityResultLauncher {
    final Activity activity;
    final int requestCode;
    final ResultContract contract;
    final PermissionCallback callback;

    ActivityResultLauncher(Activity activity, int requestCode, ResultContract contract, PermissionCallback callback) {
        this.activity = activity; this.requestCode = requestCode; this.contract = contract; this.callback = callback;
    }

    public void launch(Object input) { contract.launch(activity, requestCode, input); }
}
