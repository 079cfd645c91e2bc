// Stand-in for androidx.activity's ActivityResult: the result code and data of a launched activity.
package unnamed;

import android.content.Intent;

public final class PermissionResult {
    public final int resultCode;
    public final Intent data;

    public PermissionResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
