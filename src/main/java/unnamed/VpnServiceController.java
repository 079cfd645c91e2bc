/*
 * Static helpers around WvVpnService: they read its static running, session and network state, and
 * send it intents whose actions start, stop or refresh routes. When the system refuses a start
 * with IllegalStateException, the start helpers log a warning and return false instead of
 * throwing. startVpnService then retries as a foreground service, and stopVpnService falls back to
 * stopService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.util.Log;

import com.quarovo.vpn.vpn.WvVpnService;

public final class VpnServiceController {
    public static boolean isServiceActive() {
        return WvVpnService.running;
    }

    public static Network getActiveNetwork() {
        // The bound network is reported only while a session exists; otherwise null.
        if (WvVpnService.activeSession != null) {
            return WvVpnService.boundNetwork;
        }
        return null;
    }

    public static boolean isServiceRunning() {
        return WvVpnService.activeSession != null;
    }

    public static boolean startServiceWithAction(Context context, String action) {
        try {
            // Delivers the action to the service; returns false, not an exception, when the system
            // refuses the start.
            context.startService(new Intent(context, WvVpnService.class).setAction(action));
            return true;
        } catch (IllegalStateException e) {
            Log.w("SampleVpn", "后台不允许启动服务，跳过 " + action + ": " + e.getMessage());
            return false;
        }
    }

    public static boolean startVpnService(Context context) {
        Intent intent = new Intent(context, WvVpnService.class).setAction("com.quarovo.vpn.START");
        try {
            context.startService(intent);
            return true;
        } catch (IllegalStateException e) {
            try {
                // The retry uses a foreground service start and marks the intent with the
                // foreground extra.
                context.startForegroundService(intent.putExtra("foreground", true));
                return true;
            } catch (IllegalStateException e2) {
                Log.w("SampleVpn", "后台不允许启动服务，回到前台再启动: " + e2.getMessage());
                return false;
            }
        }
    }

    public static boolean tryStart(Context context) {
        return startVpnService(context);
    }

    public static void stopVpnService(Context context) {
        // Stopping is first sent as an action to the service; if that cannot be delivered, the
        // service is stopped directly.
        if (!startServiceWithAction(context, "com.quarovo.vpn.STOP")) {
            context.stopService(new Intent(context, WvVpnService.class));
        }
    }

    public static void requestRouteUpdate(Context context) {
        // The route refresh is sent as an action; a refused start is only logged.
        startServiceWithAction(context, "com.quarovo.vpn.ROUTES");
    }
}
