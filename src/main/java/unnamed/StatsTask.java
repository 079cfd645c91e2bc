package unnamed;

import com.quarovo.core.mobile.Session;
import com.quarovo.vpn.vpn.WvVpnService;

/** The service's once-a-second poll of the session status while its attempt is current. */
public final class StatsTask implements Runnable {
    public final WvVpnService service;
    public final long generation;

    public StatsTask(WvVpnService service, long generation) {
        this.service = service;
        this.generation = generation;
    }

    @Override
    public final void run() {
        Session session = service.session;
        if (session != null && service.generation.get() == generation) service.onStateChanged(session.status(), session);
    }
}
