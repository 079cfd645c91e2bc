/*
 * Drives the app through AppHost against a fresh BackendServer and checks the routes feature three
 * ways: the text on screen, the rules and apps the backend stores for the account, and the config
 * or VPN builder of the last tunnel Tun recorded. Each test first calls start, which installs two
 * example apps and launches the app, optionally connecting, and then reaches the routes screen
 * through openRoutes. Changes travel to the backend and the running tunnel in the background, so
 * tests wait or poll after them. Some tests set backend.beforeCall to hold back or change a PUT
 * /v1/routes while it is in flight.
 */
package unnamed;

import static com.quarovo.host.AppHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;
import com.quarovo.host.Tun;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The routes screen (Settings → Routes): domain rules, suggestions, apps that bypass the tunnel, smart route, rulepack. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    BackendServer backend;
    AppHost host;

    /**
     * Installs com.example.news and com.example.game before launch so that the Apps tab has
     * entries to bypass; with connect true, it also waits until the screen shows Connected.
     */
    void start(boolean connect) throws Exception {
        backend = BackendServer.start();
        host = new AppHost();
        host.installApp("com.example.news");
        host.installApp("com.example.game");
        host.launch();
        if (connect) connect();
    }

    void connect() {
        host.click("Connect");
        // 2.5 s gives the backend round trips time to finish before the Connected check; a slower
        // connect fails the assertion instead of waiting longer.
        host.waitMs(2500);
        assertTrue(host.screen().toString(), shows(host.screen(), "\"Connected\""));
    }

    void openRoutes() {
        host.click("Settings");
        // The Settings entry's label carries a count, such as "Routes (2)", so the line is found
        // by its prefix and the quoted label is cut out and clicked as it stands.
        for (String line : host.screen()) {
            if (line.contains("\"Routes (")) {
                host.click(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
                host.waitMs(600);
                return;
            }
        }
        // Reached only when no screen line holds a Routes label, which fails the test with the
        // screen's content.
        throw new AssertionError("no Routes entry in Settings: " + host.screen());
    }

    /** Back to Settings and into the routes screen again (no rule saved yet). */
    void reopenRoutes() {
        host.click("Back");
        // The label is hard-coded with a count of 0, so this works only while the account has no
        // saved rule.
        host.click("Routes (0)");
        host.waitMs(600);
    }

    void addRule(String domain, String button) {
        host.type(domain);
        host.click(button);
        host.waitMs(800);
    }

    /**
     * Searches depth-first from the given view and clicks the first Switch found; a Switch whose
     * performClick returns false lets the search go on to later views, and false comes back when
     * no click succeeded.
     */
    static boolean clickSwitch(android.view.View v) {
        if (v instanceof android.widget.Switch) return v.performClick();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickSwitch(((android.view.ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    BackendServer.Account account() {
        return backend.accounts.values().iterator().next();
    }

    JSONObject tunnelRoutes() {
        // optJSONObject yields null when the tunnel config has no routes object, which the
        // smart-route test relies on through config.has instead.
        return Tun.last().config.optJSONObject("routes");
    }

    long count(String call) {
        // Counts only requests equal to the whole string, so a query string must match exactly, as
        // in the suggest call.
        return backend.requests.stream().filter(r -> r.equals(call)).count();
    }

    @Test
    public void settingsOpensTheRoutesScreenWithItsRulesAndAppsTabs() throws Exception {
        start(false);
        openRoutes();
        List<String> screen = host.screen();
        assertTrue(screen.toString(), shows(screen, "\"Rules (0)\"") && shows(screen, "\"Add direct\""));
        // The Rules tab is open first, so the bypass entries of the Apps tab must not be on screen
        // yet.
        assertFalse(shows(screen, "Bypass com.example.news"));
        host.click("Apps (0)");
        screen = host.screen();
        assertTrue(screen.toString(), shows(screen, "\"Bypass com.example.game\"") && shows(screen, "\"Bypass com.example.news\""));
        assertFalse(shows(screen, "\"Add direct\""));
        host.click("Back");
        assertTrue(shows(host.screen(), "\"Settings\""));
    }

    @Test
    public void addingAndRemovingADomainChangesTheAccountsRoutesAndTheRunningTunnel() throws Exception {
        start(true);
        Tun tun = Tun.last();
        openRoutes();
        addRule("news.example.org", "Add direct");
        assertTrue(host.screen().toString(), shows(host.screen(), "news.example.org · direct"));
        // The same single rule must appear in the backend account and in the tunnel's direct list,
        // showing that one click updates both.
        assertEquals("[{\"domain\":\"news.example.org\",\"via\":\"direct\"}]", account().rules.toString());
        assertEquals("[{\"domain\":\"news.example.org\",\"via\":\"direct\"}]", tunnelRoutes().getJSONArray("direct").toString());
        host.click("Remove");
        host.waitMs(800);
        assertFalse(shows(host.screen(), "news.example.org"));
        assertEquals(0, account().rules.length());
        assertEquals(0, tunnelRoutes().getJSONArray("direct").length());
        assertTrue(shows(host.screen(), "\"Rules (0)\""));
        // Tun.last() is still the tunnel from before the edits, so the rule changes reached the
        // running tunnel without a new one being built.
        assertSame("the running tunnel takes the rules in place", tun, Tun.last());
    }

    @Test
    public void anAppAddedToTheBypassListIsExcludedFromTheTunnel() throws Exception {
        start(true);
        openRoutes();
        host.click("Apps (0)");
        host.click("Bypass com.example.news");
        // Polls until both effects have arrived, because the builder update and the backend save
        // finish independently.
        host.waitUntil(() -> Tun.last().builder.disallowedApps.contains("com.example.news") && account().apps.length() == 1);
        assertTrue(host.screen().toString(), shows(host.screen(), "\"Apps (1)\""));
        // The builder's disallowed list equals exactly this one package, with no other app added.
        assertEquals(Arrays.asList("com.example.news"), Tun.last().builder.disallowedApps);
        assertEquals("[\"com.example.news\"]", account().apps.toString());
        host.click("Remove");
        host.waitUntil(() -> Tun.last().builder.disallowedApps.isEmpty() && account().apps.length() == 0);
        assertTrue(Tun.last().builder.disallowedApps.isEmpty());
        assertEquals("[]", account().apps.toString());
        assertTrue(shows(host.screen(), "\"Bypass com.example.news\""));
    }

    @Test
    public void theCountrysSuggestionsShowAndAddADirectRule() throws Exception {
        start(false);
        // Suggestions are put in before connect because they are asked for by country, here US,
        // once the app is connected.
        backend.suggestions.put("US", Arrays.asList("bank.example.us", "tv.example.us"));
        connect();
        openRoutes();
        // Opening the routes screen made exactly one suggest request for the country.
        assertEquals(1, count("GET /v1/routes/suggest?country=US"));
        assertTrue(host.screen().toString(), shows(host.screen(), "\"+ tv.example.us\""));
        host.click("+ bank.example.us");
        host.waitMs(800);
        assertEquals("[{\"domain\":\"bank.example.us\",\"via\":\"direct\"}]", account().rules.toString());
    }

    @Test
    public void smartRouteOffLeavesRoutesAndRulepackOutOfTheTunnel() throws Exception {
        start(false);
        backend.rulepacks.put("US", "rules".getBytes());
        connect();
        host.click("Settings");
        // The first Switch under the Settings window's decor view is clicked, and the next
        // assertion expects it to be the smart route switch that turns smart_route off.
        clickSwitch(host.activity.getWindow().getDecorView());
        host.settle();
        assertTrue(host.prefs().toString(), host.prefs().toString().contains("smart_route = false"));
        assertFalse(shows(host.screen(), "[checked]"));
        // The smart_route_off marker may land in prefs or in the backend's events, so either one
        // is accepted.
        host.waitUntil(() -> host.prefs().toString().contains("smart_route_off") || backend.events.toString().contains("smart_route_off"));
        assertTrue(host.prefs().toString().contains("smart_route_off") || backend.events.toString().contains("smart_route_off"));
        host.click("Back");
        // A rule changed while connected brings the running tunnel the switch's state too.
        openRoutes();
        addRule("news.example.org", "Add direct");
        // With smart route off, even a rule added while connected leaves routes out of the running
        // tunnel's config.
        assertFalse(Tun.last().config.toString(), Tun.last().config.has("routes"));
        host.click("Back");
        host.click("Back");
        host.click("Disconnect");
        host.waitMs(500);
        connect();
        assertFalse(Tun.last().config.toString(), Tun.last().config.has("routes"));
        // A rulepack for US exists on the backend, yet with smart route off no rulepack_path is
        // given to the new tunnel.
        assertFalse(Tun.last().config.has("rulepack_path"));
        assertFalse(Tun.last().config.getBoolean("smart_route"));
    }

    @Test
    public void theCountrysRulepackIsFetchedIntoTheTunnelConfig() throws Exception {
        start(false);
        backend.rulepacks.put("US", "rules".getBytes());
        connect();
        // The path points to a file the app wrote; its bytes must equal the rulepack the backend
        // served for US.
        String path = Tun.last().config.getString("rulepack_path");
        assertEquals("rules", new String(Files.readAllBytes(new File(path).toPath())));
        assertNotNull(tunnelRoutes());
    }

    @Test
    public void labelsOutsideThePatternAreRefusedAndRulesTheServerRejectsAreDropped() throws Exception {
        start(true);
        openRoutes();
        // Each of these fails the label check before any request: a leading hyphen, a trailing
        // hyphen, an empty label between dots, and a 64-character label.
        for (String bad : new String[] {"-bad.example.com", "bad-.example.com", "a..example.com", "x".repeat(64) + ".com"}) {
            addRule(bad, "Add via VPN");
            assertTrue(bad, shows(host.screen(), "\"Rules (0)\""));
        }
        assertEquals(0, count("PUT /v1/routes"));
        // An underscore passes the app's own check, so exactly one PUT goes out; the server then
        // rejects the rule, and the rule is dropped from screen, account and the queue of pending
        // ops.
        addRule("my_host.example.com", "Add via VPN");
        assertEquals(1, count("PUT /v1/routes"));
        assertTrue(shows(host.screen(), "\"Rules (0)\""));
        assertEquals(0, account().rules.length());
        assertTrue(host.prefs().toString(), host.prefs().toString().contains("my_route_ops = []"));
        // A rule added while a rejected one is being sent was not sent: it stays queued and is synced next.
        java.util.concurrent.CountDownLatch added = new java.util.concurrent.CountDownLatch(1);
        // Holds the next PUT /v1/routes until the latch opens or 5 s pass; clearing beforeCall
        // first makes the hold happen once, and the null check keeps a second call from waiting
        // again.
        backend.beforeCall = call -> {
            if (call.equals("PUT /v1/routes") && backend.beforeCall != null) {
                backend.beforeCall = null;
                try {
                    added.await(5, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        host.type("other_host.example.com");
        host.click("Add via VPN");
        // The second PUT, for the rejected other_host rule, is now blocked in the hook, so
        // kept.example.com is added while it is in flight.
        host.waitUntil(() -> count("PUT /v1/routes") == 2);
        addRule("kept.example.com", "Add via VPN");
        added.countDown();
        host.waitUntil(() -> account().rules.length() > 0);
        // Only the kept rule reaches the account: other_host was rejected, and the rule queued
        // during the blocked PUT was sent afterwards.
        assertEquals("[{\"domain\":\"kept.example.com\",\"via\":\"tunnel\"}]", account().rules.toString());
    }

    @Test
    public void rulesQueueUntilSyncedAndMergeWithAnotherDevicesAfterAConflict() throws Exception {
        start(false);
        openRoutes();
        addRule("queued.example.com", "Add via VPN");
        assertTrue(shows(host.screen(), "queued.example.com · VPN"));
        // Disconnected, the new rule stays queued locally, shown as Syncing, and no PUT is made.
        assertTrue(shows(host.screen(), "Syncing"));
        assertEquals(0, count("PUT /v1/routes"));
        // On the first PUT the hook replaces the account's rules with another device's rule and
        // bumps routesVersion, so that PUT meets a newer version than the app knew.
        backend.beforeCall = call -> {
            if (call.equals("PUT /v1/routes") && backend.beforeCall != null) {
                backend.beforeCall = null;
                try {
                    account().rules = new JSONArray().put(new JSONObject().put("domain", "other.example.com").put("via", "direct"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                account().routesVersion++;
            }
        };
        host.click("Back");
        host.click("Back");
        connect();
        host.waitMs(500);
        // The conflict costs one more PUT: the app merges the server's rule with its queued one
        // and sends again, which gives the two-rule list in that order.
        assertEquals(2, count("PUT /v1/routes"));
        assertEquals("[{\"domain\":\"other.example.com\",\"via\":\"direct\"},{\"domain\":\"queued.example.com\",\"via\":\"tunnel\"}]",
                account().rules.toString());
        openRoutes();
        assertTrue(shows(host.screen(), "other.example.com · direct"));
        assertFalse(shows(host.screen(), "Syncing"));
        // Both merged rules reach the tunnel, one on the direct list and one on the tunnel list.
        assertEquals(2, tunnelRoutes().getJSONArray("direct").length() + tunnelRoutes().getJSONArray("tunnel").length());
    }

    @Test
    public void suggestionsAreAskedAgainAfterSevenDaysWithTheirETag() throws Exception {
        start(false);
        backend.suggestions.put("US", Arrays.asList("bank.example.us"));
        connect();
        openRoutes();
        reopenRoutes();
        // Opening the screen twice still made one request, because the first answer was kept in
        // files.
        assertEquals(1, count("GET /v1/routes/suggest?country=US"));
        File dir = host.app.getFilesDir();
        File list = new File(dir, "route_suggest.json");
        File meta = new File(dir, "route_suggest_meta.json");
        JSONObject m = new JSONObject(new String(Files.readAllBytes(meta.toPath())));
        String etag = m.getString("etag");
        // A list checked six days ago is not asked for yet.
        Files.write(meta.toPath(), new JSONObject(m.toString()).put("checked", System.currentTimeMillis() - 6L * 86400000).toString().getBytes());
        reopenRoutes();
        assertEquals(1, count("GET /v1/routes/suggest?country=US"));
        Files.write(meta.toPath(), m.put("checked", System.currentTimeMillis() - 8L * 86400000).toString().getBytes());
        // Setting the list file's modification time lets the test see later whether the list was
        // rewritten.
        assertTrue(list.setLastModified(1000));
        reopenRoutes();
        // Eight days back is past the window, so the reopen asks again; the list file keeps time
        // 1000 and the etag is unchanged, while checked is set to now.
        assertEquals(2, count("GET /v1/routes/suggest?country=US"));
        assertEquals(1000, list.lastModified());
        m = new JSONObject(new String(Files.readAllBytes(meta.toPath())));
        assertEquals(etag, m.getString("etag"));
        assertTrue(System.currentTimeMillis() - m.getLong("checked") < 60000);
        assertTrue(shows(host.screen(), "\"+ bank.example.us\""));
        backend.suggestions.put("US", Arrays.asList("shop.example.us"));
        // checked 0 makes the list due at once, and the backend's new suggestion replaces the old
        // one on screen.
        Files.write(meta.toPath(), m.put("checked", 0).toString().getBytes());
        reopenRoutes();
        assertTrue(host.screen().toString(), shows(host.screen(), "\"+ shop.example.us\""));
        assertFalse(shows(host.screen(), "bank.example.us"));
    }

    @Test
    public void bypassedAppsThatAreNoLongerInstalledAreLeftOutOfTheBuilder() throws Exception {
        start(true);
        openRoutes();
        host.click("Apps (0)");
        host.click("Bypass com.example.game");
        // The pause lets the first bypass reach the tunnel before the second is clicked, so the
        // builder's list is expected in click order.
        host.waitMs(2000);
        host.click("Bypass com.example.news");
        host.waitUntil(() -> Tun.last().builder.disallowedApps.size() == 2);
        assertEquals(Arrays.asList("com.example.game", "com.example.news"), Tun.last().builder.disallowedApps);
        shadowOf(host.app.getPackageManager()).deletePackage("com.example.game");
        // The APPS service action makes the service rebuild its app list; the deleted package is
        // left out of the builder, while the screen still counts both saved apps.
        host.startServiceAction("com.quarovo.vpn.APPS");
        host.waitMs(2000);
        assertEquals(Arrays.asList("com.example.news"), Tun.last().builder.disallowedApps);
        assertTrue(shows(host.screen(), "\"Apps (2)\""));
        host.click("Back");
        host.click("Back");
        assertTrue(shows(host.screen(), "\"Connected\""));
    }
}
