package com.quarovo.vpn.vpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main button and the tunnel service: connect, traffic line, disconnect, the system start and its notification. */
@RunWith(RobolectricTestRunner.class)
public class TunnelServiceTest {
    static boolean shows(List<String> lines, String text) {
        for (String line : lines) if (line.contains(text)) return true;
        return false;
    }

    @Test
    public void connectShowsTheNodeAndTrafficAndDisconnectReturnsToIdle() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.click("Connect");
        host.waitMs(3000);
        List<String> screen = host.screen();
        assertTrue(screen.toString(), shows(screen, "\"Connected\""));
        assertTrue(screen.toString(), shows(screen, " MB"));
        assertTrue(host.notifications().isEmpty());
        host.click("Disconnect");
        host.waitMs(1000);
        assertTrue(shows(host.screen(), "\"Connect\""));
        assertFalse(shows(host.screen(), "\"Connected\""));
    }

    @Test
    public void systemStartShowsTheConnectingNotificationUntilConnected() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.startServiceAction("android.net.VpnService");
        assertTrue(shows(host.notifications(), "[vpn_status]"));
        host.waitMs(3000);
        assertTrue(shows(host.screen(), "\"Connected\""));
        assertTrue(host.notifications().isEmpty());
        host.startServiceAction("com.quarovo.vpn.ROUTES");
        host.startServiceAction("com.quarovo.vpn.APPS");
        host.waitMs(1500);
        assertTrue(shows(host.screen(), "\"Connected\""));
        host.startServiceAction("com.quarovo.vpn.STOP");
        host.waitMs(1000);
        assertTrue(shows(host.screen(), "\"Connect\""));
    }
}
