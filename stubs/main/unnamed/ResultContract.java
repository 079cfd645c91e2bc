// Stand-in for androidx's ActivityResultContracts: kind 1 is StartActivityForResult (an Intent in, a
// PermissionResult with the result code and data out), kind 0 RequestPermission (a permission in, Boolean out).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ResultContract {
    final byte kind;

    public ResultContract(byte kind) { this.kind = kind; }

    void launch(Activity activity, int requestCode, Object input) {
        if (kind == 1) activity.startActivityForResult((Intent) input, requestCode);
        else activity.requestPermissions(new String[] {(String) input}, requestCode);
    }

    Object activityResult(int resultCode, Intent data) { return new PermissionResult(resultCode, data); }

    Object permissionResult(int[] grants) { return grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED; }
}
