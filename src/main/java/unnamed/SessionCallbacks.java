package unnamed;

import android.util.Log;

import com.quarovo.core.mobile.Platform;
import com.quarovo.vpn.vpn.WvVpnService;

import org.json.JSONException;

/** The service's side of one tunnel session (the core's Platform); reports of a superseded session are dropped. */
public final class SessionCallbacks implements Platform {
    public final long generation;
    public final WvVpnService service;

    public SessionCallbacks(long generation, WvVpnService service) {
        this.generation = generation;
        this.service = service;
    }

    @Override
    public final void log(long level, String line) {
        Log.println(level >= 2 ? Log.WARN : Log.INFO, "Aerolume", line);
    }

    @Override
    public final void onStatus(String statusJSON) {
        if (service.generation.get() == generation) service.onStateChanged(statusJSON, service.session);
    }

    @Override
    public final boolean protect(long fd) {
        return service.protect((int) fd);
    }

    /** Asks the controller for a renewed tunnel config; "" when there is none. */
    @Override
    public final String refreshConfig() throws JSONException {
        if (service.generation.get() != generation) return "";
        String config = service.getApp().renewTunnel();
        if (config == null) return "";
        service.currentConfig = config;
        return service.buildConfig(config, false);
    }
}
