package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

/** The PackageManager flags that return an APK's signing certificates on this platform. */
public final class SigningFlags {
    public static int signingFlags() {
        return Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
    }
}
