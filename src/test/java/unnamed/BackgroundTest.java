package unnamed;

import static com.quarovo.host.AppHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;
import com.quarovo.host.Tun;
import com.quarovo.vpn.QuarovoApp;
import com.quarovo.vpn.vpn.WvVpnService;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;

/** Environment check, tunnel renewal, network diagnosis, renewal reminders, boot receiver, analytics. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    static final String REMINDER = "com.quarovo.vpn.RENEWAL_REMINDER";

    static List<String> names(BackendServer backend) {
        List<String> out = new ArrayList<>();
        for (JSONObject e : backend.events) out.add(e.optString("name") + "/" + e.optString("result") + "/" + e.optString("detail"));
        return out;
    }

    /** Waits (up to 5 s) until the backend holds an event with this name/result/detail prefix. */
    public static void awaitEvent(AppHost host, BackendServer backend, String prefix) {
        for (int i = 0; i < 50 && !shows(names(backend), prefix); i++) host.waitMs(100);
        assertTrue(names(backend) + " " + backend.requests + " " + host.prefs(), shows(names(backend), prefix));
    }

    /** A new user connects once (the account is made), then the plan becomes premium, ending in 3 days. */
    static BackendServer.Account premiumWithReminders(AppHost host, BackendServer backend, Integer... days) {
        host.launch();
        host.click("Connect");
        host.waitMs(2000);
        BackendServer.Account account = backend.accounts.values().iterator().next();
        account.tier = "premium";
        account.expiresAt = System.currentTimeMillis() / 1000 + 3 * 86400;
        account.reminderDays.addAll(java.util.Arrays.asList(days));
        host.click("Disconnect");
        for (int i = 0; i < 30 && host.alarms().isEmpty() && reminders(host).isEmpty(); i++) host.waitMs(100);
        return account;
    }

    static List<String> reminders(AppHost host) {
        List<String> out = new ArrayList<>();
        for (String n : host.notifications()) if (n.contains("[renewal]")) out.add(n);
        return out;
    }

    /** The device restarts: the alarms the app had set are gone. */
    static void alarmsClearedByReboot(AppHost host) {
        while (shadowOf(host.app.getSystemService(AlarmManager.class)).getNextScheduledAlarm() != null) { }
    }

    static int closedPort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    public void environmentCheckReportsItsReasonToTheBackend() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        // Robolectric's files folder is not the app's own data folder, as in a cloned ("multi") app.
        awaitEvent(host, backend, "env//multi_dir");
        assertEquals(0, EnvironmentChecks.initLatch.getCount());
        // Nothing is gated by it: the tunnel still comes up.
        host.click("Connect");
        host.waitMs(2500);
        assertTrue(shows(host.screen(), "\"Connected\""));
    }

    /** Connects with tunnels whose renewal is due a minute before they expire: 2 s after each connect. */
    static void connectWithShortTunnels(AppHost host, BackendServer backend) {
        backend.tunnelLifetimeS = 62;
        host.launch();
        host.click("Connect");
        host.waitMs(1500);
    }

    @Test
    public void tunnelIsRenewedInPlaceAndRebuiltWhenTheRenewalLandsOnAnotherNode() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        connectWithShortTunnels(host, backend);
        Tun tun = Tun.last();
        long firstExpiry = tun.config.getLong("expires_at");
        host.waitMs(3000);
        assertSame(tun, Tun.last());
        assertTrue(tun.config.getLong("expires_at") > firstExpiry);
        assertTrue(shows(host.screen(), "\"Connected\""));
        assertFalse(names(backend).toString(), shows(names(backend), "session_end"));
        backend.downServers.add("us-nyc-1");
        // A new interface has no config until its session starts.
        host.waitUntil(() -> {
            JSONObject config = Tun.last().config;
            return config != null && "de-fra-1".equals(config.optString("node_id"))
                    && shows(host.screen(), "\"Connected\"") && shows(host.screen(), "Germany \u00b7 Frankfurt");
        });
        assertNotSame(tun, Tun.last());
        assertEquals("de-fra-1", Tun.last().config.getString("node_id"));
        List<String> screen = host.screen();
        assertTrue(screen.toString(), shows(screen, "\"Connected\""));
        assertTrue(shows(screen, "Germany \u00b7 Frankfurt"));
        assertNotNull("the rebuilt tunnel still knows its uplink", WvVpnService.underlyingNetwork());
        host.click("Disconnect");
    }

    @Test
    public void renewalRefusedByTheBackendEndsTheSession() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        connectWithShortTunnels(host, backend);
        BackendServer.Account account = backend.accounts.values().iterator().next();
        account.tier = "premium";
        account.expiresAt = System.currentTimeMillis() / 1000 - 60;
        host.waitUntil(() -> shows(host.screen(), "Your plan has expired"));
        List<String> screen = host.screen();
        assertFalse(screen.toString(), shows(screen, "\"Connected\""));
        assertTrue(screen + " " + backend.requests + names(backend), shows(screen, "Your plan has expired"));
        awaitEvent(host, backend, "session_end//paywall:expired");
    }

    @Test
    public void aNewUplinkReconnectsTheSessionWhileTheScreenStaysConnected() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = connected();
        // Mobile data comes up beside Wi-Fi: the tunnel stays on Wi-Fi.
        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        Network wifi = cm.getActiveNetwork();
        Network mobile = ShadowNetwork.newInstance(7);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(mobile, caps);
        ConnectivityManager.NetworkCallback watcher = null;
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (callback instanceof NetworkWatcher) watcher = callback;
        }
        watcher.onAvailable(mobile);
        watcher.onCapabilitiesChanged(mobile, caps);
        assertEquals(wifi, WvVpnService.underlyingNetwork());
        // The node stops answering, so the session's new greeting is still pending when the screen is read.
        backend.silentNodes.add("us-nyc-1");
        // Wi-Fi is lost: mobile data takes over.
        watcher.onLost(wifi);
        assertEquals(mobile, WvVpnService.underlyingNetwork());
        host.waitMs(200);
        assertTrue(host.screen().toString(), shows(host.screen(), "\"Connected\""));
        // The greeting fails; the app connects again and the node, answering again, takes it.
        backend.silentNodes.clear();
        host.waitMs(4000);
        assertTrue(shows(host.screen(), "\"Connected\""));
        assertEquals(2, java.util.Collections.frequency(backend.requests, "POST /v1/connect"));
        host.click("Disconnect");
    }

    @Test
    public void aTunnelThatBreaksShowsFailedAndIsConnectedAgainOnce() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = connected();
        // The node stops answering the session's keepalives: the core reports the tunnel "broken".
        backend.silentNodes.add("us-nyc-1");
        for (int i = 0; i < 100 && !shows(host.screen(), "\"Connection failed\""); i++) host.waitMs(100);
        assertTrue(shows(host.screen(), "\"Connection failed\""));
        // Its greeting fails too; the app's one silent retry (its tunnel asked for, its start not yet delivered)
        // reaches the node, answering again.
        for (int i = 0; i < 100 && java.util.Collections.frequency(backend.requests, "POST /v1/connect") < 2; i++) Thread.sleep(50);
        backend.silentNodes.clear();
        for (int i = 0; i < 100 && !shows(host.screen(), "\"Connected\""); i++) host.waitMs(100);
        assertTrue(shows(host.screen(), "\"Connected\""));
        assertEquals(2, java.util.Collections.frequency(backend.requests, "POST /v1/connect"));
        host.click("Disconnect");
    }

    @Test
    public void aBrokenTunnelWhoseRetryIsRefusedIsEnded() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = connected();
        backend.addOtherDevice(backend.accounts.values().iterator().next(), "Pixel 8", true);
        backend.silentNodes.add("us-nyc-1");
        for (int i = 0; i < 100 && !shows(host.screen(), "connected at once"); i++) host.waitMs(100);
        host.waitMs(500);
        assertTrue(host.screen().toString(), shows(host.screen(), "\"Connect\""));
        assertFalse("no tunnel is left up behind Idle", WvVpnService.isServiceRunning());
    }

    private static AppHost connected() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.click("Connect");
        host.waitMs(3000);
        return host;
    }

    @Test
    public void aNodeThatDoesNotAnswerIsTriedOnceMoreSilentlyThenShownAsFailed() throws Exception {
        BackendServer backend = BackendServer.start();
        backend.silentNodes.add("us-nyc-1");
        AppHost host = new AppHost();
        host.launch();
        host.click("Connect");
        for (int i = 0; i < 100 && !shows(host.screen(), "\"Connection failed\""); i++) host.waitMs(100);
        assertTrue(shows(host.screen(), "\"Connection failed\""));
        assertEquals(2, java.util.Collections.frequency(backend.requests, "POST /v1/connect"));
        host.click("Stop");
        host.waitMs(300);
        assertTrue(shows(host.screen(), "\"Connect\""));
    }

    @Test
    public void aSilentRetryTheBackendCantTakeYetIsTriedAgainAfterABackoff() throws Exception {
        BackendServer backend = BackendServer.start();
        backend.silentNodes.add("us-nyc-1");
        // The silent retry finds every server out of service (503); the next try finds them back and the node answering.
        backend.beforeCall = call -> {
            if (!call.equals("POST /v1/connect")) return;
            if (java.util.Collections.frequency(backend.requests, call) == 2) {
                backend.downServers.addAll(java.util.Arrays.asList("US", "DE", "NL", "JP", "SG"));
                backend.silentNodes.clear();
            } else {
                backend.downServers.clear();
            }
        };
        AppHost host = new AppHost();
        host.launch();
        host.click("Connect");
        host.waitUntil(() -> shows(host.screen(), "\"Connected\""));
        assertTrue(host.screen().toString(), shows(host.screen(), "\"Connected\""));
        assertEquals(3, java.util.Collections.frequency(backend.requests, "POST /v1/connect"));
        host.click("Disconnect");
    }

    @Test
    public void blockedNetworkIsDiagnosedAndConnectWaitsUntilItLetsThrough() throws Exception {
        // The control plane and the DNS servers (quarovo.probe) refuse every connection.
        BackendServer.start().stop();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(1000);
        host.click("Connect");
        host.waitMs(1000);
        assertFalse(shows(host.screen(), "\"Connected\""));
        assertTrue(host.prefs().toString(), shows(host.prefs(), "\"detail\":\"vpn_blocked\""));
        // The network lets the VPN through again: back in the app, connect works and the queued events arrive.
        BackendServer backend = BackendServer.start();
        host.launch();
        host.waitMs(1000);
        host.click("Connect");
        host.waitMs(2500);
        assertTrue(shows(host.screen(), "\"Connected\""));
        awaitEvent(host, backend, "config/fail/vpn_blocked");
    }

    @Test
    public void aNetworkThatBlocksOnlyTheControlPlaneIsRememberedAsBlocking() throws Exception {
        // The DNS servers (quarovo.probe) answer; only the control plane refuses.
        BackendServer.start().stop();
        try (ServerSocket dns = new ServerSocket(0)) {
            System.setProperty("quarovo.probe", "127.0.0.1:" + dns.getLocalPort());
            AppHost host = new AppHost();
            host.launch();
            host.waitMs(1000);
            host.click("Connect");
            MainViewModel vm = ((QuarovoApp) host.app).controller;
            host.waitUntil(vm::isVpnBlocked);
            assertTrue(vm.isVpnBlocked());
        }
    }

    @Test
    public void dnsVerdictsOfflineAndCaptivePortal() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(1000);
        MainViewModel vm = ((QuarovoApp) host.app).controller;
        // Every DNS server refused: the network blocks the tunnel.
        System.setProperty("quarovo.probe", "127.0.0.1:" + closedPort());
        vm.pendingBlockCheck.set(1L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vm.verifyBlockedNetwork((kotlin.coroutines.Continuation) c));
        assertSame(VpnBlocked.INSTANCE, vm.state.getValue().prompt);
        assertTrue(vm.isVpnBlocked());
        // A result that arrives when no check is pending changes nothing.
        System.setProperty("quarovo.probe", "127.0.0.1:" + backend.baseUrl().replaceAll(".*:", ""));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vm.verifyBlockedNetwork((kotlin.coroutines.Continuation) c));
        assertSame(VpnBlocked.INSTANCE, vm.state.getValue().prompt);
        // A DNS server answered: the blocked state is cleared.
        vm.pendingBlockCheck.set(1L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vm.verifyBlockedNetwork((kotlin.coroutines.Continuation) c));
        assertNull(vm.state.getValue().prompt);
        assertEquals(0L, vm.pendingBlockCheck.get());

        vm.blockedNetwork = null;
        setNetwork(host, NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        host.click("Connect");
        awaitEvent(host, backend, "config/fail/captive_portal");
        setNetwork(host);
        host.click("Connect");
        awaitEvent(host, backend, "config/fail/network_offline");
        assertFalse(shows(host.screen(), "\"Connected\""));
    }

    /** The device's only network, Wi-Fi, with these capabilities besides INTERNET (none: no internet). */
    static void setNetwork(AppHost host, int... capabilities) {
        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        if (capabilities.length > 0) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        for (int c : capabilities) shadowOf(caps).addCapability(c);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void renewalReminderIsScheduledAndPostedOnce() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        // The plan ends in 3 days: the 3-day reminder's alarm is due at once and goes off; the 1-day one waits.
        premiumWithReminders(host, backend, 3, 1);
        host.waitUntil(() -> !reminders(host).isEmpty());
        List<String> shown = reminders(host);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("Your plan ends in 3 days"));
        // The user dismisses it. The same reminder delivered again posts nothing, nor does a day that is not one of
        // the plan's reminder days.
        host.app.getSystemService(NotificationManager.class).cancelAll();
        host.broadcast(new Intent(REMINDER).putExtra("days", 3));
        host.broadcast(new Intent(REMINDER).putExtra("days", 5));
        assertTrue(reminders(host).isEmpty());
        // After a reboot only the reminder not yet given is set again.
        alarmsClearedByReboot(host);
        host.broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<String> alarms = host.alarms();
        assertEquals(alarms.toString(), 1, alarms.size());
        assertTrue(alarms.toString(), alarms.get(0).contains(REMINDER + " Bundle[{days=1}]"));
    }

    @Test
    public void bootReschedulesRemindersAndSelfUpdateResumesTheVpn() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        premiumWithReminders(host, backend, 1);
        alarmsClearedByReboot(host);
        host.broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(host.alarms().toString(), shows(host.alarms(), REMINDER + " Bundle[{days=1}]"));
        // Installed by the app's own update 10 minutes ago: the VPN comes back.
        resumeMarker(host, System.currentTimeMillis() - 600_000L);
        host.broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        for (int i = 0; i < 50 && !shows(host.screen(), "\"Connected\""); i++) host.waitMs(100);
        assertTrue(host.screen() + " " + backend.requests + " " + names(backend), shows(host.screen(), "\"Connected\""));
        assertFalse(shows(host.prefs(), "vpn_resume_after_update_at"));
    }

    static void resumeMarker(AppHost host, long at) {
        host.app.getSharedPreferences("quarovo", Context.MODE_PRIVATE).edit().putLong("vpn_resume_after_update_at", at).commit();
    }

    @Test
    public void selfUpdateResumesOnlyWithin30Minutes() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        for (long age : new long[] {1_860_000L, -60_000L}) {
            resumeMarker(host, System.currentTimeMillis() - age);
            host.broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
            host.waitMs(1500);
            assertFalse(shows(host.screen(), "\"Connected\""));
            assertFalse(shows(host.prefs(), "vpn_resume_after_update_at"));
        }
        // Consent withdrawn: even a fresh marker does not start the VPN.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        resumeMarker(host, System.currentTimeMillis() - 1000L);
        host.broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        host.waitMs(1500);
        assertFalse(shows(host.screen(), "\"Connected\""));
    }

    @Test
    public void consentConnectAndDisconnectLeaveTheirEventsInTheBackend() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        // A new user: the system asks for the VPN consent, refused once, then given.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        host.click("Connect");
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(host.activity).getLastRequestedPermission().requestedPermissions[0]);
        Intent consent = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        shadowOf(host.activity).receiveResult(consent, Activity.RESULT_CANCELED, null);
        host.waitMs(500);
        assertTrue(shows(host.screen(), "\"Connect\""));
        host.click("Connect");
        ShadowVpnService.setPrepareResult(null);
        shadowOf(host.activity).receiveResult(consent, Activity.RESULT_OK, null);
        host.waitMs(2500);
        for (int i = 0; i < 2; i++) Tun.last().fromApps.add(new byte[1000]);
        host.waitMs(1500);
        host.click("Disconnect");
        awaitEvent(host, backend, "session_end//user");
        List<String> names = names(backend);
        for (String prefix : new String[] {"app_open/first/", "consent/denied/", "consent/granted/", "connect_tap/first/button", "config/ok/", "tunnel/ok/", "transport/udp/"}) {
            assertTrue(names.toString(), shows(names, prefix));
        }
        for (JSONObject e : backend.events) {
            if (e.optString("name").equals("app_open")) assertEquals("wifi/normal", e.optString("net") + "/" + e.optString("power"));
        }
        // The last tap, the config, the tunnel, its first traffic and its end share the session id of one connect.
        assertEquals(java.util.Arrays.asList("connect_tap", "config", "tunnel", "traffic", "session_end"), lastSession(backend));
        // A later session that moves nothing has no traffic event, though the day's totals are past 1024 bytes.
        host.click("Connect");
        host.waitMs(2500);
        host.click("Disconnect");
        for (int i = 0; i < 50 && names(backend).stream().filter(n -> n.startsWith("session_end")).count() < 2; i++) host.waitMs(100);
        assertEquals(java.util.Arrays.asList("connect_tap", "config", "tunnel", "session_end"), lastSession(backend));
    }

    /** The names of the events that share the session id of the last connect tap. */
    static List<String> lastSession(BackendServer backend) {
        List<String> ofTap = new ArrayList<>();
        String session = null;
        for (JSONObject e : backend.events) if (e.optString("name").equals("connect_tap")) session = e.optString("session");
        for (JSONObject e : backend.events) if (e.optString("session").equals(session)) ofTap.add(e.optString("name"));
        return ofTap;
    }

    @Test
    public void queuedEventsAreUploadedOnceEachInBatchesOfAtMost20() throws Exception {
        // Offline for a while: every event stays in the queue.
        BackendServer.start().stop();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(1000);
        for (int i = 0; i < 12; i++) {
            host.click("Connect");
            host.waitMs(100);
        }
        host.waitMs(500);
        BackendServer backend = BackendServer.start();
        host.launch();
        for (int i = 0; i < 30 && backend.events.size() < 20; i++) host.waitMs(100);
        // Full batches go out one after another; the rest waits for the next event.
        assertEquals(names(backend).toString(), 20, backend.events.size());
        host.click("Connect");
        awaitEvent(host, backend, "tunnel/ok/");
        int taps = 0;
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JSONObject e : backend.events) {
            if (e.optString("name").equals("connect_tap")) taps++;
            assertTrue(e.toString(), seen.add(e.optString("name") + e.optLong("ts") + e.optString("session")));
        }
        assertEquals(names(backend).toString(), 13, taps);
    }
}
