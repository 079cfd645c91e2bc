// Stand-in for androidx.core's PackageInfoCompat: hands on to PackageInfo.getLongVersionCode.
package unnamed;

import android.content.pm.PackageInfo;

public final class PackageInfoCompat {
    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
