package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plan line, entitlement, paywall, Google Play and USDT purchases, free quota, the store's subscription page. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    BackendServer backend;
    AppHost host = new AppHost();

    boolean shows(String text) {
        return AppHost.shows(host.screen(), text);
    }

    /** Starts the backend (new accounts get this much free time) and the app, and taps Connect. */
    void connectWithFreeSeconds(long freeSeconds) throws Exception {
        backend = BackendServer.start();
        backend.freeSeconds = freeSeconds;
        host.launch();
        host.click("Connect");
        host.waitMs(2000);
    }

    BackendServer.Account account() {
        return backend.accounts.values().iterator().next();
    }

    static PurchaseRecord purchase(String token) throws Exception {
        return new PurchaseRecord(new JSONObject().put("purchaseToken", token).put("productId", "premium"));
    }

    @After
    public void noPurchasesLeft() {
        PurchaseClient.clearPurchasesForTest();
    }

    // The plan line and the stored entitlement follow what the backend holds.
    @Test
    public void entitlementRefreshShowsAndStoresTheBackendPlan() throws Exception {
        connectWithFreeSeconds(1800);
        assertTrue(host.screen().toString(), shows("Free: 30 min left"));
        assertTrue(AppHost.shows(host.prefs(), "entitlement = {\"tier\":\"free\""));
        account().tier = "premium";
        account().expiresAt = System.currentTimeMillis() / 1000 + 86400;
        host.click("Disconnect");
        host.waitMs(1000);
        assertTrue(host.screen().toString(), shows("Premium until"));
        assertTrue(AppHost.shows(host.prefs(), "entitlement = {\"tier\":\"premium\""));
        assertFalse(shows("\"Upgrade\""));
        // Opened again, the app asks for the plan.
        account().tier = "free";
        account().freeSecondsLeft = 600;
        host.back();
        host.launch();
        host.waitMs(1000);
        assertTrue(host.screen().toString(), shows("Free: 10 min left"));
        // A plan's end is when the app asks again.
        account().tier = "premium";
        account().expiresAt = System.currentTimeMillis() / 1000 + 5;
        host.back();
        host.launch();
        host.waitMs(1000);
        assertTrue(host.screen().toString(), shows("Premium until"));
        host.waitMs(6000);
        host.waitUntil(() -> shows("Your plan has expired"));
        assertTrue(host.screen().toString(), shows("Your plan has expired"));
    }

    // The user's way through the paywall while the free time is used up.
    @Test
    public void quotaExhaustedShowsThePaywallGooglePlayStaysUnpaidUsdtOrderIsPolledAndCloseReturns() throws Exception {
        connectWithFreeSeconds(0);
        assertTrue(host.screen().toString(), shows("Your free time is used up"));
        assertFalse(shows("\"Connected\""));
        host.click("Google Play");
        host.waitMs(500);
        assertTrue(shows("Your free time is used up"));
        assertFalse(backend.requests.toString(), backend.requests.contains("POST /v1/purchases/google"));
        host.click("Restore purchases");
        host.click("USDT: monthly 4.99");
        host.waitMs(500);
        assertFalse("an order clears the paywall's last message", shows("No purchases to restore"));
        assertEquals(1, backend.orders.size());
        BackendServer.Order order = backend.orders.values().iterator().next();
        assertEquals("monthly", order.plan);
        assertTrue(host.screen().toString(), shows("USDT order pending"));
        assertTrue(shows("Send 4.99 USDT to T"));
        host.waitMs(5500);
        assertTrue(backend.requests.contains("GET /v1/usdt/orders/" + order.id));
        assertTrue(shows("USDT order pending"));
        host.click("Close");
        host.waitMs(500);
        assertTrue(host.screen().toString(), shows("\"Connect\""));
        assertTrue(shows("Free: 0 min left"));
        assertFalse(shows("USDT order"));
        // The poll that was waiting may run once more; then polling ends with the paywall.
        int polls = count("GET /v1/usdt/orders/" + order.id);
        host.waitMs(10500);
        assertTrue(count("GET /v1/usdt/orders/" + order.id) <= polls + 1);
    }

    int count(String request) {
        int n = 0;
        for (String r : backend.requests) if (r.equals(request)) n++;
        return n;
    }

    // Only the backend's word that the order is paid unlocks the plan; then the app connects.
    @Test
    public void usdtOrderPaidInTheBackendUnlocksPremiumAndConnects() throws Exception {
        connectWithFreeSeconds(0);
        host.click("USDT: yearly 39.99");
        host.waitMs(500);
        BackendServer.Order order = backend.orders.values().iterator().next();
        host.click("Check payment");
        host.waitMs(500);
        assertTrue(shows("USDT order pending"));
        backend.markOrderPaid(order.id);
        host.waitMs(5500);
        assertFalse(shows("USDT order"));
        assertTrue(host.screen().toString(), shows("Premium until"));
        assertTrue(shows("\"Connected\""));
        assertTrue(shows("\"Renew\""));
        BackgroundTest.awaitEvent(host, backend, "paywall_view//quotaexhausted");
        BackgroundTest.awaitEvent(host, backend, "paywall_close/purchased/quotaexhausted");
        // Opened again, the paywall shows the paid order with nothing left to send.
        host.click("Renew");
        assertTrue(shows("USDT order paid"));
        assertFalse(shows("Check payment"));
    }

    // The backend's refusal of an expired plan opens the paywall with its reason; Upgrade opens it too.
    @Test
    public void expiredPlanRefusalAndUpgradeOpenThePaywall() throws Exception {
        connectWithFreeSeconds(60);
        host.click("Disconnect");
        host.waitMs(500);
        account().tier = "premium";
        account().expiresAt = System.currentTimeMillis() / 1000 - 10;
        host.click("Connect");
        host.waitMs(1500);
        assertTrue(host.screen().toString(), shows("Your plan has expired") && shows("\"Close\""));
        host.click("Close");
        assertTrue(shows("\"Connect\""));
        host.click("Upgrade");
        assertTrue(shows("Go Premium"));
    }

    // A purchase the store holds is verified by the backend, acknowledged and unlocks the plan.
    @Test
    public void googlePlayPurchaseIsVerifiedAcknowledgedAndUnlocks() throws Exception {
        connectWithFreeSeconds(0);
        PurchaseRecord bought = purchase("gp-token-1");
        PurchaseClient.setPurchaseForTest(bought);
        backend.payGooglePurchase("gp-token-1", "premium");
        host.click("Google Play");
        host.waitMs(2000);
        assertTrue(backend.requests.contains("POST /v1/purchases/google"));
        assertTrue(bought.isAcknowledged());
        assertTrue(host.screen().toString(), shows("Premium until"));
        assertTrue(shows("\"Connected\""));
        assertEquals("premium", account().tier);
        BackgroundTest.awaitEvent(host, backend, "purchase/success/google_play");
        BackgroundTest.awaitEvent(host, backend, "paywall_close/purchased/quotaexhausted");
    }

    // A purchase the backend does not know is refused; the paywall stays and says so.
    @Test
    public void googlePlayPurchaseTheBackendRefusesUnlocksNothing() throws Exception {
        connectWithFreeSeconds(0);
        host.click("Restore purchases");
        assertTrue(shows("No purchases to restore"));
        PurchaseRecord forged = purchase("forged-token");
        PurchaseClient.setPurchaseForTest(forged);
        host.click("Google Play");
        host.waitMs(1000);
        assertTrue(host.screen().toString(), shows("The purchase could not be verified"));
        assertTrue(shows("Your free time is used up"));
        assertFalse(forged.isAcknowledged());
        assertEquals("free", account().tier);
        BackgroundTest.awaitEvent(host, backend, "purchase/error/");
        host.click("Restore purchases");
        host.waitMs(1000);
        assertEquals(2, count("POST /v1/purchases/google"));
        assertTrue(shows("Your free time is used up"));
        // Closed and opened again, the paywall no longer shows the last outcome.
        host.click("Close");
        host.click("Upgrade");
        assertFalse(host.screen().toString(), shows("could not be verified"));
    }

    // At start the store's purchase is restored; "Manage" opens the store's subscription page.
    @Test
    public void purchaseIsRestoredOnStartAndManageOpensTheStore() throws Exception {
        backend = BackendServer.start();
        PurchaseClient.setPurchaseForTest(purchase("gp-token-2"));
        backend.payGooglePurchase("gp-token-2", "premium");
        host.launch();
        host.waitMs(1500);
        assertTrue(host.screen().toString() + backend.requests, shows("Premium until"));
        // Restored silently: no purchase is logged as made.
        BackgroundTest.awaitEvent(host, backend, "app_open/");
        assertFalse(BackgroundTest.names(backend).toString(), AppHost.shows(BackgroundTest.names(backend), "purchase/"));
        host.click("Manage");
        Intent started = shadowOf(host.app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString(), started.getDataString().startsWith("https://play.google.com/store/account/subscriptions"));
        assertTrue(started.getDataString().contains(host.app.getPackageName()));
    }

    // The renewal notice of a plan about to end can be dismissed, and stays dismissed for that plan period.
    @Test
    public void renewalNoticeIsDismissed() throws Exception {
        connectWithFreeSeconds(1800);
        long end = System.currentTimeMillis() / 1000 + 2 * 86400 + 3600;
        account().tier = "premium";
        account().expiresAt = end;
        account().reminderDays.add(3);
        host.click("Disconnect");
        host.waitMs(1000);
        assertTrue(host.screen().toString(), shows("Your plan ends in 2 days"));
        host.click("Dismiss");
        assertFalse(shows("Your plan ends in"));
        assertTrue(AppHost.shows(host.prefs(), "renewal_dismissed = " + end));
        host.click("Connect");
        host.waitMs(1000);
        assertFalse(shows("Your plan ends in"));
    }

    // The free time counts down while connected; used up in a session, the tunnel ends without a paywall.
    @Test
    public void freeTimeCountsDownAndRunningOutEndsTheSession() throws Exception {
        backend = BackendServer.start();
        backend.freeSeconds = 70;
        backend.tunnelLifetimeS = 62;
        host.launch();
        host.click("Connect");
        host.waitUntil(() -> shows("Free: 2 min left"));
        assertTrue(host.screen().toString(), shows("Free: 2 min left"));
        host.waitMs(10000);
        host.waitUntil(() -> shows("Free: 1 min left"));
        assertTrue(host.screen().toString(), shows("Free: 1 min left"));
        synchronized (backend) { // its nodes charge free time under this lock
            account().freeSecondsLeft = 0;
        }
        host.waitUntil(() -> shows("\"Connect\"") && shows("Free: 0 min left"));
        assertTrue(host.screen().toString(), shows("\"Connect\""));
        assertFalse(shows("Your free time is used up"));
        assertTrue(shows("Free: 0 min left"));
    }
}
