package com.quarovo.vpn.vpn;

import static com.quarovo.host.AppHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;
import com.quarovo.host.Tun;
import com.quarovo.vpn.QuarovoApp;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.TrafficTotals;

/** The main button and the tunnel service: connect, traffic line, disconnect, the system start and its notification. */
@RunWith(RobolectricTestRunner.class)
public class TunnelServiceTest {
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
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        // The system's start waits for a validated network before it connects.
        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        Network wifi = cm.getActiveNetwork();
        NetworkCapabilities validated = cm.getNetworkCapabilities(wifi);
        NetworkCapabilities unvalidated = ShadowNetworkCapabilities.newInstance();
        shadowOf(unvalidated).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        shadowOf(cm).setNetworkCapabilities(wifi, unvalidated);
        host.startServiceAction("android.net.VpnService");
        assertTrue(shows(host.notifications(), "[vpn_status]"));
        host.waitMs(1500);
        assertFalse(shows(host.screen(), "\"Connected\""));
        shadowOf(cm).setNetworkCapabilities(wifi, validated);
        for (int i = 0; i < 50 && !shows(host.screen(), "\"Connected\""); i++) host.waitMs(100);
        assertTrue(shows(host.screen(), "\"Connected\""));
        assertTrue(host.notifications().isEmpty());
        unnamed.BackgroundTest.awaitEvent(host, backend, "connect_tap/first/system");
        Tun tun = Tun.last();
        host.startServiceAction("com.quarovo.vpn.ROUTES");
        host.waitMs(500);
        assertSame(tun, Tun.last());
        host.startServiceAction("com.quarovo.vpn.APPS");
        host.waitMs(1500);
        assertNotSame(tun, Tun.last());
        assertTrue(shows(host.screen(), "\"Connected\""));
        host.startServiceAction("com.quarovo.vpn.STOP");
        host.waitMs(1000);
        assertTrue(shows(host.screen(), "\"Connect\""));
    }

    @Test
    public void packetsThroughTheTunnelCountIntoTheDayTotalsAndTheTrafficLine() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.click("Connect");
        host.waitMs(500);
        for (int i = 0; i < 100; i++) Tun.last().fromApps.add(new byte[1000]);
        host.waitMs(1500);
        TrafficTotals totals = ((QuarovoApp) host.app).controller.traffic.totals();
        assertEquals(100000L, (long) totals.rx);
        assertEquals(100000L, (long) totals.tx);
        assertTrue(host.screen().toString(), shows(host.screen(), "↓ 0.10 MB · ↑ 0.10 MB"));
        // A new session's counters start from zero again; the day's totals go on.
        host.click("Disconnect");
        host.waitMs(500);
        host.click("Connect");
        host.waitMs(500);
        for (int i = 0; i < 50; i++) Tun.last().fromApps.add(new byte[1000]);
        host.waitMs(1500);
        totals = ((QuarovoApp) host.app).controller.traffic.totals();
        assertEquals(150000L, (long) totals.rx);
    }

    @Test
    public void theWorkingTransportIsRememberedPerNetworkAndTheLegacyChoiceCarriedOver() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        SharedPreferences prefs = host.app.getSharedPreferences("quarovo", 0);
        prefs.edit().putString("preferred_transport", "{\"wifi\":\"tcp\"}").commit();
        host.click("Connect");
        host.waitMs(1000);
        assertTrue(shows(host.screen(), "\"Connected\""));
        assertEquals("tcp", Tun.last().config.optString("preferred_transport"));
        assertFalse(prefs.contains("preferred_transport"));
        JSONObject memory = new JSONObject(host.app.getSharedPreferences("quarovo_ctl", 0).getString("transport_memory", "{}"));
        assertEquals("tcp", memory.optString("wifi"));
        assertFalse(memory.has("default"));
    }

    @Test
    public void refusalsAndLocalNetworkStatesShowAsAlerts() throws Exception {
        BackendServer backend = BackendServer.start();
        backend.concurrentLimit = 0;
        AppHost host = new AppHost();
        host.launch();
        Tun before = Tun.last();
        host.click("Connect");
        host.waitMs(1000);
        assertTrue(host.screen().toString(), shows(host.screen(), "\"Your plan allows 0 devices connected at once.\""));
        assertTrue(shows(host.screen(), "\"Connect\""));
        assertSame(before, Tun.last());
        // Without internet the app says so before asking the backend.
        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(network, caps);
        }
        int asked = backend.requests.size();
        host.click("Connect");
        host.waitMs(500);
        assertTrue(host.screen().toString(), shows(host.screen(), "\"No internet connection.\""));
        assertFalse(backend.requests.subList(asked, backend.requests.size()).contains("POST /v1/connect"));
    }
}
