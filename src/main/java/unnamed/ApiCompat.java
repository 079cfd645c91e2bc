// The API 29 helper of the VPN builder: the tunnel is not metered (VpnService.Builder.setMetered).
package unnamed;

import android.net.VpnService;

public final class ApiCompat {
    public static void configureApi29(VpnService.Builder builder) {
        builder.setMetered(false);
    }
}
