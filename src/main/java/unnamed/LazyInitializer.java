package unnamed;

// The update manager's lazy initializer (kind 28 as built): the lowercase hex SHA-256 of this app's own
// signing certificate, which a downloaded update must match; null when it cannot be read or there is
// not exactly one signer.

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyInitializer implements Function0<Object> {
    public final UpdateManager manager;
    public final byte kind;

    public LazyInitializer(UpdateManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            int flags = Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
            PackageInfo info = manager.context.getPackageManager().getPackageInfo(manager.context.getPackageName(), flags);
            List hashes = UpdateManager.getSigningCertHashes(info);
            return hashes.size() == 1 ? hashes.get(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
