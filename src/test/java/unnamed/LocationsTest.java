/*
 * Robolectric tests that launch the app against a local BackendServer and check the location
 * feature only through what the window shows and what the preferences hold. The helpers read the
 * screen: texts walks the view tree, rows keeps the catalogue rows from that walk, latencyView
 * finds the first latency label and state reads the controller's current UiState. probeTarget
 * opens a counting socket and points the quarovo.probe system property at it, so a test can count
 * probe rounds. Every test calls BackendServer.start(), builds a new AppHost and then waits fixed
 * times before asserting, so the timing checks depend on those waits.
 */
package unnamed;

import static com.quarovo.host.AppHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;
import com.quarovo.vpn.ui.MainActivity;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Locations: the bootstrap, the bundled catalogue, the location card and the server screen, latency probing. */
@RunWith(RobolectricTestRunner.class)
public class LocationsTest {
    /**
     * Label of the location card; tests click it by this text to open the picker.
     */
    static final String CARD = "Choose a location";

    /** The texts shown, in screen order. */
    static List<String> texts(View v, List<String> out) {
        // Both INVISIBLE and GONE views are dropped together with their whole subtree, so hidden
        // rows never appear in the list.
        if (v.getVisibility() != View.VISIBLE) return out;
        // Empty texts are skipped so that blank labels don't shift indexes; the tests expect a
        // row's latency label as the very next entry after the row's own text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        // Preorder walk: a group's own text comes before its children's, and children go in
        // child-index order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static TextView latencyView(View v) {
        // Only a whole text such as "42 ms" matches, so the dash shown for an unreachable location
        // is never returned. Unlike texts, this does not check visibility.
        if (v instanceof TextView && ((TextView) v).getText().toString().matches("\\d+ ms")) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = latencyView(((ViewGroup) v).getChildAt(i));
                // The first match in preorder wins; later latency labels are not looked at.
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> rows(AppHost host) {
        List<String> rows = new ArrayList<>();
        for (String t : texts(host.activity.getWindow().getDecorView(), new ArrayList<>())) {
            // Needs a name, " · " and an id of two lowercase words and digits: "Germany ·
            // de-fra-1" matches but the picked label "Germany · Frankfurt" does not, which is how
            // the tests tell picker rows from the card's own text.
            if (t.matches(".+ \u00b7 [a-z]+-[a-z]+-\\d+")) rows.add(t);
        }
        return rows;
    }

    static UiState state(AppHost host) {
        return ((MainActivity) host.activity).getController().state.getValue();
    }

    /** A probe target on this machine that counts the probes reaching it. */
    static ServerSocket probeTarget(AtomicInteger probes) throws Exception {
        // Port 0 lets the system choose a free port, which is then published through the property
        // below.
        ServerSocket socket = new ServerSocket(0);
        Thread accept = new Thread(() -> {
            while (true) {
                // Each accepted connection counts as one probe and is closed at once by
                // try-with-resources.
                try (Socket s = socket.accept()) {
                    probes.incrementAndGet();
                } catch (Exception e) {
                    // accept throws once the test closes the socket, which ends this loop and the
                    // thread.
                    return;
                }
            }
        });
        // Daemon, so a thread still blocked in accept does not keep the JVM alive.
        accept.setDaemon(true);
        accept.start();
        // The property stays set after the socket is closed.
        System.setProperty("quarovo.probe", "127.0.0.1:" + socket.getLocalPort());
        return socket;
    }

    @Test
    public void bootstrapFillsTheLocationCardWithMeasuredLatencies() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(500);
        List<String> prefs = host.prefs();
        // The bootstrap stores the five countries the backend sends, with the first one kept as
        // last_country.
        assertTrue(prefs.toString(), shows(prefs, "locations = [\"US\",\"DE\",\"NL\",\"JP\",\"SG\"]"));
        assertTrue(shows(prefs, "\"id\":\"de-fra-1\",\"country\":\"DE\""));
        assertTrue(shows(prefs, "probes = {\"us-nyc-1\":\"us-nyc-1\""));
        assertTrue(shows(prefs, "last_country = US"));
        assertTrue(shows(prefs, "bootstrap_at = "));
        host.click(CARD);
        host.waitMs(500);
        List<String> shown = texts(host.activity.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(5, rows(host).size());
        // gb-lon-1 is in the bundled catalogue but not in the bootstrap data, so its absence shows
        // the bootstrap catalogue replaced the bundled one.
        assertFalse(shown.toString(), shows(shown, "gb-lon-1"));
        int row = shown.indexOf("Germany \u00b7 de-fra-1");
        assertTrue(shown.toString(), shown.get(row + 1).matches("\\d+ ms"));
    }

    @Test
    public void bootstrapRunsAgainAfterAnHourRetryingAServerErrorAndStoppingAtAClientError() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(1000);
        // 3,700,000 ms is about 61.7 minutes, just past an hour, so the stored bootstrap counts as
        // stale.
        long stale = System.currentTimeMillis() - 3_700_000L;
        host.app.getSharedPreferences("quarovo", android.content.Context.MODE_PRIVATE).edit().putLong("bootstrap_at", stale).commit();
        // Queued failures: the first request gets 503 and the second gets 400. Trace: returning
        // sends one request (503), a retry about 3 s later gets 400, and no third request follows
        // within 4.5 s more.
        backend.bootstrapFailures.add(503);
        backend.bootstrapFailures.add(400);
        // Counting from here leaves out the request made at launch.
        int before = java.util.Collections.frequency(backend.requests, "GET /v1/bootstrap");
        host.leaveAndReturn();
        host.waitMs(500);
        assertEquals(before + 1, java.util.Collections.frequency(backend.requests, "GET /v1/bootstrap"));
        host.waitMs(3000);
        assertEquals(before + 2, java.util.Collections.frequency(backend.requests, "GET /v1/bootstrap"));
        host.waitMs(4500);
        assertEquals(before + 2, java.util.Collections.frequency(backend.requests, "GET /v1/bootstrap"));
        // Neither attempt succeeded, so the stale timestamp is left as it was.
        assertTrue(shows(host.prefs(), "bootstrap_at = " + stale));
    }

    @Test
    public void choosingALocationStoresItShowsItAndConnectUsesIt() throws Exception {
        BackendServer backend = BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(500);
        host.click(CARD);
        host.click("Germany \u00b7 de-fra-1");
        host.waitMs(300);
        assertTrue(shows(host.prefs(), "location = de-fra-1"));
        List<String> screen = host.screen();
        assertTrue(screen.toString(), shows(screen, "\"Germany \u00b7 Frankfurt\""));
        assertTrue(shows(screen, "\"Picked\""));
        // Choosing a row closes the picker, so no rows remain on screen.
        assertTrue(rows(host).isEmpty());
        host.click("Connect");
        host.waitMs(3000);
        assertTrue(shows(host.screen(), "\"Connected\""));
        // The test assumes the backend has seen exactly one device.
        BackendServer.Device device = backend.devices.values().iterator().next();
        assertEquals("de-fra-1", device.lastLocation);
        assertEquals("de-fra-1", device.lastTunnel.getString("node_id"));
        // Clicking the picked label reopens the picker while connected.
        host.click("Germany \u00b7 Frankfurt");
        host.click("Japan \u00b7 jp-tyo-1");
        host.waitMs(3000);
        assertEquals("a choice while connected reconnects there", "jp-tyo-1", device.lastLocation);
        assertSame(ConnectionState.Connected, state(host).phase);
    }

    @Test
    public void serverScreenListsTheCatalogueWithLatenciesAndConnectsToTheChosenServer() throws Exception {
        BackendServer backend = BackendServer.start();
        AtomicInteger probes = new AtomicInteger();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(500);
        // Only connections made after this point reach the counter.
        try (ServerSocket target = probeTarget(probes)) {
            host.click("Settings");
            host.click("Locations");
            host.waitMs(500);
            List<String> shown = texts(host.activity.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(shown.toString(), shown.get(shown.indexOf("Japan \u00b7 jp-tyo-1") + 1).matches("\\d+ ms"));
            // One probe for each of the five locations listed.
            assertEquals(5, probes.get());
            host.click("Automatic");
            // 5.5 s is longer than the card's 5 s probe interval, yet the count stays at 5, so
            // this screen probes only once per opening.
            host.waitMs(5500);
            assertEquals("one round per opening", 5, probes.get());
            assertTrue(shows(host.prefs(), "location = auto"));
            host.click("Settings");
            host.click("Locations");
            host.click("Connect");
            host.waitMs(3000);
        }
        // Automatic resolved to us-nyc-1 when connecting, and that id is what was stored.
        assertTrue(shows(host.prefs(), "location = us-nyc-1"));
        assertSame(ConnectionState.Connected, state(host).phase);
        BackendServer.Device device = backend.devices.values().iterator().next();
        assertEquals("us-nyc-1", device.lastLocation);
        host.click("Locations");
        host.click("Automatic");
        host.click("Locations");
        host.click("Connect");
        host.waitMs(3000);
        // Choosing Automatic again and connecting to the same resolved location leaves the phase
        // Connected.
        assertSame("connecting again there keeps the tunnel", ConnectionState.Connected, state(host).phase);
        assertEquals("us-nyc-1", device.lastLocation);
    }

    @Test
    public void latencyIsProbedEveryFiveSecondsWhileTheCardIsOpenAndShownInGreen() throws Exception {
        BackendServer.start();
        AtomicInteger probes = new AtomicInteger();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(500);
        try (ServerSocket target = probeTarget(probes)) {
            host.click(CARD);
            // Waits until the first round has both reached the target and been drawn as a latency
            // label.
            host.waitUntil(() -> probes.get() >= 5 && latencyView(host.activity.getWindow().getDecorView()) != null);
            assertEquals(5, probes.get());
            // The test name calls this opaque ARGB value green.
            assertEquals(0xFF4ADE80, latencyView(host.activity.getWindow().getDecorView()).getCurrentTextColor());
            long firstRound = System.currentTimeMillis();
            host.waitMs(4500);
            host.waitUntil(() -> probes.get() >= 10);
            assertEquals(10, probes.get());
            // The second round of five had to arrive within 8 s of the first being shown.
            assertTrue("the next round 5 s later", System.currentTimeMillis() - firstRound < 8000);
            // Back closes the picker.
            host.back();
            // Back closes the picker but not the activity.
            assertFalse(host.activity.isFinishing());
            host.waitMs(5500);
            assertEquals("no probing while the card is closed", 10, probes.get());
        }
    }

    @Test
    public void unreachableLocationsShowADash() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(500);
        // The socket is closed straight away, so the probe address points at a port nothing
        // listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("quarovo.probe", "127.0.0.1:" + closed.getLocalPort());
        }
        host.click(CARD);
        host.waitMs(300);
        List<String> shown = texts(host.activity.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(shown.toString(), "\u2014", shown.get(shown.indexOf("Japan \u00b7 jp-tyo-1") + 1));
        // An unreachable location is stored as -1 and drawn as a dash.
        assertEquals(-1, (int) state(host).latency.get("jp-tyo-1"));
    }

    @Test
    public void rowsListTheCatalogueWithThePickedOneFirst() throws Exception {
        BackendServer backend = BackendServer.start();
        // With the region blocked the bootstrap gives a region prompt and stores no locations.
        backend.regionBlocked = true;
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(500);
        // The region is unavailable: the bundled catalogue stays.
        assertSame(RegionUnavailable.INSTANCE, state(host).prompt);
        assertFalse(shows(host.prefs(), "locations ="));
        host.click(CARD);
        // Rows with a measured latency sort first, so only the rows' set is fixed here.
        assertEquals(new java.util.HashSet<>(List.of("Germany \u00b7 de-fra-1", "Japan \u00b7 jp-tyo-1", "Netherlands \u00b7 nl-ams-1",
                "Singapore \u00b7 sg-sin-1", "United Kingdom \u00b7 gb-lon-1", "United States \u00b7 us-nyc-1",
                "United States \u00b7 us-lax-1")), new java.util.HashSet<>(rows(host)));
        // After picking us-lax-1, clicking its picked label reopens the picker, where it should be
        // the first row.
        host.click("United States \u00b7 us-lax-1");
        host.waitMs(200);
        host.click("United States \u00b7 Los Angeles");
        List<String> rows = rows(host);
        assertEquals(rows.toString(), "United States \u00b7 us-lax-1", rows.get(0));
        assertTrue(shows(host.screen(), "\"Picked\""));
    }

    @Test
    public void paidLocationRefusedGoesBackToAutomaticAndThePaywall() throws Exception {
        BackendServer backend = BackendServer.start();
        // The backend refuses jp-tyo-1 as a paid location, so Connect to it fails.
        backend.paidLocations.add("jp-tyo-1");
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(500);
        host.click(CARD);
        host.click("Japan \u00b7 jp-tyo-1");
        host.waitMs(200);
        host.click("Connect");
        host.waitMs(3000);
        assertTrue(shows(host.screen(), "This location needs Premium"));
        // After the refusal the stored choice falls back to automatic, and the device is left
        // disconnected.
        assertTrue(shows(host.prefs(), "location = auto"));
        assertFalse(backend.devices.values().iterator().next().connected);
    }
}
