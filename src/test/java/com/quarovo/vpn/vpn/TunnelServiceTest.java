/*
 * Robolectric tests that drive the main button and the tunnel service through AppHost against a
 * local BackendServer. They read the fake tunnel's builder and config through Tun.last(), and the
 * remembered transport from the control prefs file. They cover connect and disconnect, refused
 * consent, a system start that waits for a validated network, traffic counting, transport memory
 * with its legacy migration, and refusals shown as alerts. The covered and ipv4 helpers check
 * tunnel routes by prefix arithmetic on IPv4 addresses held in longs.
 */
package com.quarovo.vpn.vpn;

import static com.quarovo.host.AppHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowVpnService;

import unnamed.TrafficTotals;
import unnamed.TrafficTracker;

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
        assertTrue(screen.toString(), shows(screen, "0 min · ↓ 0.00 MB · ↑ 0.00 MB"));
        assertTrue(host.notifications().isEmpty());
        // The tunnel carries everything but the local networks; its DNS server gets a route of its own.
        List<String> routes = Tun.last().builder.routes;
        assertTrue(routes.toString(), covered(routes, "8.8.8.8") && covered(routes, "172.32.0.1"));
        // These are samples from the private ranges, link-local and multicast, including both ends
        // of 172.16/12; none of them may fall inside any route.
        for (String local : new String[]{"10.1.2.3", "172.16.5.5", "172.31.255.1", "192.168.1.1", "169.254.0.1", "224.0.0.251"}) {
            assertFalse(local, covered(routes, local));
        }
        assertEquals(List.of("10.66.0.1"), Tun.last().builder.dnsServers);
        assertTrue(routes.contains("10.66.0.1/32"));
        // The transport that worked is remembered for this network.
        JSONObject memory = new JSONObject(host.app.getSharedPreferences("quarovo_ctl", Context.MODE_PRIVATE).getString("transport_memory", "{}"));
        // The test host's active network counts as wifi, so that is the key; udp is the transport
        // the first connect used.
        assertEquals("udp", memory.optString("wifi"));
        host.click("Disconnect");
        host.waitMs(1000);
        assertTrue(shows(host.screen(), "\"Connect\""));
        assertFalse(shows(host.screen(), "\"Connected\""));
    }

    @Test
    public void refusingTheVpnConsentLeavesIdleWithTheAlert() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        Activity activity = host.launch();
        // A non-null prepare result makes the app ask for consent with an activity; the test
        // answers that request with RESULT_CANCELED.
        ShadowVpnService.setPrepareResult(new Intent("com.android.vpndialogs.CONFIRM"));
        host.click("Connect");
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        host.waitMs(300);
        List<String> screen = host.screen();
        assertTrue(screen.toString(), shows(screen, "\"The VPN can only connect with your permission.\""));
        assertTrue(shows(screen, "\"Connect\""));
        // The refusal must stop the flow before the backend is asked for a tunnel.
        assertFalse(backend.requests.contains("POST /v1/connect"));
    }

    static boolean covered(List<String> routes, String address) {
        for (String route : routes) {
            String[] parts = route.split("/");
            int prefix = Integer.parseInt(parts[1]);
            long mask = prefix == 0 ? 0 : 0xFFFFFFFFL << (32 - prefix) & 0xFFFFFFFFL;
            if ((ipv4(parts[0]) & mask) == (ipv4(address) & mask)) return true;
        }
        return false;
    }

    static long ipv4(String address) {
        long value = 0;
        for (String octet : address.split("\\.")) value = value << 8 | Long.parseLong(octet);
        return value;
    }

    @Test
    public void systemStartShowsTheConnectingNotificationUntilConnected() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        // The system's start (at boot, before the network is up) waits for a validated network before it connects.
        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        Network wifi = cm.getActiveNetwork();
        NetworkCapabilities validated = cm.getNetworkCapabilities(wifi);
        // These capabilities have Wi-Fi transport and NOT_VPN but neither VALIDATED nor INTERNET,
        // so the started service must hold back its connect.
        NetworkCapabilities unvalidated = ShadowNetworkCapabilities.newInstance();
        shadowOf(unvalidated).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        shadowOf(cm).setNetworkCapabilities(wifi, unvalidated);
        host.startServiceAction("android.net.VpnService");
        // This is checked with no wait after the start, so the connecting notification is already
        // posted when the start call returns.
        assertTrue(shows(host.notifications(), "[vpn_status]"));
        host.waitMs(1500);
        assertFalse(shows(host.screen(), "\"Connected\""));
        shadowOf(cm).setNetworkCapabilities(wifi, validated);
        // Restoring the validated capabilities lets the connect proceed; this polls for up to 5 s.
        for (int i = 0; i < 50 && !shows(host.screen(), "\"Connected\""); i++) host.waitMs(100);
        assertTrue(shows(host.screen(), "\"Connected\""));
        // An empty list once connected shows the connecting notification is removed, not left
        // beside the running tunnel.
        assertTrue(host.notifications().isEmpty());
        // The detail part, system, marks this first connect as coming from the system start, not a
        // button tap.
        unnamed.BackgroundTest.awaitEvent(host, backend, "connect_tap/first/system");
        // An update is being installed, to resume the tunnel after it. The system revokes the VPN: the tunnel closes,
        // the screen returns to idle, and the update won't bring the tunnel back.
        host.app.getSharedPreferences("quarovo", Context.MODE_PRIVATE).edit().putLong("vpn_resume_after_update_at", System.currentTimeMillis()).commit();
        host.revokeVpn();
        host.waitMs(1000);
        assertTrue(shows(host.screen(), "\"Connect\""));
        // The revoke removes the resume marker but keeps the other entries such as device_id, so
        // only that key is cleared, not the whole file.
        assertFalse(shows(host.prefs(), "vpn_resume_after_update_at"));
        assertTrue(shows(host.prefs(), "device_id"));
    }

    @Test
    public void packetsThroughTheTunnelCountIntoTheDayTotalsAndTheTrafficLine() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.click("Connect");
        host.waitUntil(() -> shows(host.screen(), "\"Connected\""));
        // The host sends each 1000-byte packet both ways, so 100 of them make 100000 bytes in each
        // direction. That shows as 0.10 MB, with MB as 10^6 bytes.
        for (int i = 0; i < 100; i++) Tun.last().fromApps.add(new byte[1000]);
        TrafficTracker traffic = ((QuarovoApp) host.app).controller.traffic;
        host.waitUntil(() -> traffic.totals().rx == 100000L && traffic.totals().tx == 100000L
                && shows(host.screen(), "↓ 0.10 MB · ↑ 0.10 MB"));
        TrafficTotals totals = traffic.totals();
        assertEquals(100000L, (long) totals.rx);
        assertEquals(100000L, (long) totals.tx);
        assertTrue(host.screen().toString(), shows(host.screen(), "↓ 0.10 MB · ↑ 0.10 MB"));
        // A new session's counters start from zero again; the day's totals go on.
        host.click("Disconnect");
        host.waitMs(500);
        host.click("Connect");
        host.waitUntil(() -> shows(host.screen(), "\"Connected\""));
        for (int i = 0; i < 50; i++) Tun.last().fromApps.add(new byte[1000]);
        host.waitUntil(() -> traffic.totals().rx >= 150000L);
        totals = traffic.totals();
        // 150000 is 100000 from the first session plus 50 × 1000 now. Waiting with >= and then
        // asserting equality also catches an over-count.
        assertEquals(150000L, (long) totals.rx);
        // Connected time adds up too (in ms).
        assertTrue(totals.durationSec > 0);
    }

    @Test
    public void theWorkingTransportIsRememberedPerNetworkAndTheLegacyChoiceCarriedOver() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        SharedPreferences prefs = host.app.getSharedPreferences("quarovo", Context.MODE_PRIVATE);
        // The legacy choice is JSON keyed by network kind in the main prefs file; the new memory
        // lives in the separate control file.
        prefs.edit().putString("preferred_transport", "{\"wifi\":\"tcp\"}").commit();
        host.click("Connect");
        // The wait covers both the Connected label and the wifi entry in transport_memory before
        // anything is read.
        host.waitUntil(() -> shows(host.screen(), "\"Connected\"")
                && host.app.getSharedPreferences("quarovo_ctl", Context.MODE_PRIVATE).getString("transport_memory", "").contains("wifi"));
        assertTrue(shows(host.screen(), "\"Connected\""));
        // The migrated tcp reaches the tunnel config as preferred_transport, and the legacy key is
        // deleted afterwards.
        assertEquals("tcp", Tun.last().config.optString("preferred_transport"));
        assertFalse(prefs.contains("preferred_transport"));
        JSONObject memory = new JSONObject(host.app.getSharedPreferences("quarovo_ctl", Context.MODE_PRIVATE).getString("transport_memory", "{}"));
        assertEquals("tcp", memory.optString("wifi"));
        // Only the per-network entry is written; no fallback default entry appears.
        assertFalse(memory.has("default"));
    }

    @Test
    public void refusalsAndLocalNetworkStatesShowAsAlerts() throws Exception {
        BackendServer backend = BackendServer.start();
        // A concurrent limit of 0 refuses every connect, and the alert quotes that number back.
        backend.concurrentLimit = 0;
        AppHost host = new AppHost();
        host.launch();
        Tun before = Tun.last();
        host.click("Connect");
        host.waitUntil(() -> shows(host.screen(), "\"Your plan allows 0 devices connected at once.\""));
        assertTrue(host.screen().toString(), shows(host.screen(), "\"Your plan allows 0 devices connected at once.\""));
        assertTrue(shows(host.screen(), "\"Connect\""));
        // The same Tun instance shows the refusal built no new tunnel interface.
        assertSame(before, Tun.last());
        // Without internet the app says so before asking the backend.
        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        // Each network gets Wi-Fi transport alone, without INTERNET or VALIDATED, which the app
        // must read as having no internet.
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(network, caps);
        }
        // Requests are counted before the tap, so only those made after it are searched for a
        // connect.
        int asked = backend.requests.size();
        host.click("Connect");
        host.waitMs(500);
        assertTrue(host.screen().toString(), shows(host.screen(), "\"No internet connection.\""));
        assertFalse(backend.requests.subList(asked, backend.requests.size()).contains("POST /v1/connect"));
    }
}
