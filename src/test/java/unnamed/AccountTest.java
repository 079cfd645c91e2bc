/*
 * Robolectric tests of the account flow: account creation, device registration with the core's key
 * pair, and connect with integrity and key demands. They also cover recovery from lost accounts
 * and devices, the concurrent and device limit screens, and the settings screen with its About
 * dialog. Each test calls launch first, which fills the backend and host fields the other helpers
 * read. The tests then change backend fields to force a refusal, and assert on the screen text,
 * the main prefs file and the requests the backend recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account, device registration, connect with attestation, device limits, settings and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    BackendServer backend;
    AppHost host;

    /**
     * This must run before the other helpers, which read backend and host and would throw
     * NullPointerException on them while they are null.
     */
    void launch() throws Exception {
        backend = BackendServer.start();
        host = new AppHost();
        host.launch();
    }

    /**
     * This is a plain substring match: bare "Connect" would also hit "Connected", so callers wrap
     * a label in quotes to match it whole.
     */
    boolean shows(String text) {
        for (String line : host.screen()) if (line.contains(text)) return true;
        return false;
    }

    /**
     * Taps and then waits a fixed 2.5 s; callers read the screen as it stands, with no polling.
     */
    void connect() {
        host.click("Connect");
        host.waitMs(2500);
    }

    SharedPreferences prefs() {
        return host.app.getSharedPreferences("quarovo", Context.MODE_PRIVATE);
    }

    /**
     * Counts exact matches of one request line, such as "POST /v1/connect", among everything the
     * backend recorded since it started.
     */
    int count(String request) {
        int n = 0;
        for (String r : backend.requests) if (r.equals(request)) n++;
        return n;
    }

    @Test
    public void firstConnectCreatesOneAccountAndKeepsIt() throws Exception {
        launch();
        // Stopped while it waits for a validated network, before any account exists: no error to show.
        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Copies the validated capabilities and drops only VALIDATED, so the network is present
        // but not yet usable.
        NetworkCapabilities unvalidated = new NetworkCapabilities(validated);
        shadowOf(unvalidated).removeCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), unvalidated);
        connect();
        host.click("Stop");
        host.waitMs(1000);
        assertTrue(host.screen().toString(), shows("\"Connect\""));
        assertFalse(host.screen().toString(), shows("Something went wrong"));
        // Zero accounts shows that the account is created only after the network validates, not at
        // the tap.
        assertEquals(0, backend.accounts.size());
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        connect();
        assertTrue(host.screen().toString(), shows("\"Connected\""));
        assertEquals(1, backend.accounts.size());
        assertEquals(backend.accounts.values().iterator().next().token, prefs().getString("access_token", null));
        host.click("Disconnect");
        host.waitMs(500);
        connect();
        assertTrue(shows("\"Connected\""));
        // The second connect reuses the stored token, so the accounts endpoint was called once
        // across both connects.
        assertEquals(1, count("POST /v1/accounts"));
    }

    @Test
    public void deviceIsRegisteredWithTheCoresKeyPair() throws Exception {
        launch();
        connect();
        assertEquals(1, backend.devices.size());
        BackendServer.Device device = backend.devices.values().iterator().next();
        assertEquals(device.id, prefs().getString("device_id", null));
        assertEquals(prefs().getString("wg_public_key", null), device.publicKey);
        byte[] privateKey = java.util.Base64.getDecoder().decode(prefs().getString("wg_private_key", ""));
        // The stored private key decodes to exactly 32 bytes, the X25519 key size.
        assertEquals(32, privateKey.length);
        // The registered public key is the stored private key's own: X25519(privateKey, 9).
        java.security.KeyFactory keys = java.security.KeyFactory.getInstance("XDH");
        javax.crypto.KeyAgreement x25519 = javax.crypto.KeyAgreement.getInstance("XDH");
        x25519.init(keys.generatePrivate(new java.security.spec.XECPrivateKeySpec(java.security.spec.NamedParameterSpec.X25519, privateKey)));
        x25519.doPhase(keys.generatePublic(new java.security.spec.XECPublicKeySpec(java.security.spec.NamedParameterSpec.X25519, java.math.BigInteger.valueOf(9))), true);
        // generateSecret returns the raw 32-byte result, which is Base64-encoded to compare with
        // the registered string.
        assertEquals(java.util.Base64.getEncoder().encodeToString(x25519.generateSecret()), device.publicKey);
        assertEquals(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL, device.name);
        assertTrue(device.connected);
    }

    @Test
    public void integrityTokenAnswersThe428() throws Exception {
        launch();
        backend.needIntegrity = true;
        connect();
        assertTrue(host.screen().toString(), shows("\"Connected\""));
        // The first connect is answered 428 and the second carries the token, so exactly two
        // connect requests are made.
        assertEquals(2, count("POST /v1/connect"));
    }

    @Test
    public void keyNeedIsRetriedOnceAndAForgottenDeviceRegistersAgain() throws Exception {
        launch();
        backend.needKey = true;
        connect();
        // Robolectric's keystore has no AndroidKeyStore key attestation: the one retry carries no chain and is refused.
        assertEquals(2, count("POST /v1/connect"));
        assertTrue(shows("\"Connect\""));
        String first = prefs().getString("device_id", null);
        // The device the app still knows is gone from the account: device_not_found clears it and registers again.
        backend.needKey = false;
        backend.devices.remove(first);
        connect();
        assertTrue(host.screen().toString(), shows("\"Connected\""));
        // There are two registrations: the first connect's, and the one after device_not_found
        // cleared the stored id.
        assertEquals(2, count("POST /v1/devices"));
        assertNotEquals(first, prefs().getString("device_id", null));
        assertTrue(backend.devices.containsKey(prefs().getString("device_id", null)));
    }

    @Test
    public void lostAccountStartsANewOneAndAKeyInUseGetsNewKeys() throws Exception {
        launch();
        connect();
        host.click("Disconnect");
        host.waitMs(500);
        String token = prefs().getString("access_token", null);
        String key = prefs().getString("wg_public_key", null);
        prefs().edit().putString("my_routes", "{\"version\":3,\"rules\":[]}").commit();
        // With the accounts cleared, the stored token is unknown to the backend, so the next
        // connect must start a new account.
        backend.accounts.clear();
        connect();
        assertTrue(host.screen().toString(), shows("\"Connected\""));
        assertEquals(1, backend.accounts.size());
        assertNotEquals(token, prefs().getString("access_token", null));
        // Fresh keys as well: the old public key is no longer the stored one.
        assertNotEquals(key, prefs().getString("wg_public_key", null));
        BackendServer.Device device = backend.devices.get(prefs().getString("device_id", null));
        // The device now belongs to the new account and holds the new public key.
        assertEquals(backend.accounts.values().iterator().next(), device.account);
        assertEquals(prefs().getString("wg_public_key", null), device.publicKey);
    }

    @Test
    public void concurrentLimitListsTheConnectedDeviceAndDisconnectingItConnects() throws Exception {
        launch();
        connect();
        host.click("Disconnect");
        host.waitMs(500);
        // A second device on the same account, already connected, makes the next connect show the
        // concurrent limit list.
        BackendServer.Device other = backend.addOtherDevice(backend.accounts.values().iterator().next(), "Pixel 8", true);
        connect();
        assertTrue(shows("\"Pixel 8\""));
        assertTrue(shows("\"Remove\""));
        // On the limit list, this Disconnect ends the other device's connection but keeps it
        // registered; the phone then connects.
        host.click("Disconnect");
        host.waitMs(2500);
        assertFalse(other.connected);
        assertTrue(backend.devices.containsKey(other.id));
        assertTrue(host.screen().toString(), shows("\"Connected\""));
        assertFalse(shows("Pixel 8"));
    }

    @Test
    public void deviceLimitListsTheDevicesAndRemovingOneConnects() throws Exception {
        launch();
        // A limit of one registered device per account.
        backend.deviceLimit = 1;
        connect();
        host.click("Disconnect");
        host.waitMs(500);
        // This phone was removed from the account elsewhere, and another one took the only place.
        backend.devices.clear();
        BackendServer.Device other = backend.addOtherDevice(backend.accounts.values().iterator().next(), "Pixel 8", true);
        connect();
        assertTrue(shows("\"Pixel 8\""));
        // Unlike the concurrent case, this list offers no Disconnect, only Remove, which deletes
        // the other device.
        assertFalse(shows("\"Disconnect\""));
        host.click("Remove");
        host.waitMs(2500);
        assertFalse(backend.devices.containsKey(other.id));
        assertTrue(host.screen().toString(), shows("\"Connected\""));
        // The single device left is this phone, registered again after its removal.
        assertEquals(1, backend.devices.size());
    }

    @Test
    public void deviceRemovedWhileConnectedResetsAndTells() throws Exception {
        launch();
        // A 61 s lifetime makes the renewal due about a second after connect, so the removal is
        // noticed within the 2.5 s wait.
        backend.tunnelLifetimeS = 61;
        connect();
        assertTrue(shows("\"Connected\""));
        backend.devices.clear();
        host.waitMs(2500);
        assertTrue(shows("\"Connect\""));
        assertTrue(shows("This device was removed from your account."));
        // The stale device id is cleared, so the next connect registers afresh.
        assertNull(prefs().getString("device_id", null));
    }

    @Test
    public void settingsOpensFromTheHeaderAndItsSwitchAndEntriesWork() throws Exception {
        launch();
        host.click("Settings");
        // The switch starts checked, so smart route is on before any write.
        assertTrue(shows("Switch [clickable] [checked]"));
        host.click("Smart route");
        assertFalse(shows("[checked]"));
        // The read default is true, so false proves the off value was written.
        assertFalse(prefs().getBoolean("smart_route", true));
        host.click("Smart route");
        assertTrue(shows("[checked]"));
        // The read default is false here, so true proves the on value was written.
        assertTrue(prefs().getBoolean("smart_route", false));
        host.click("Locations");
        assertTrue(shows("\"Automatic\""));
        host.click("Back");
        // The label carries the rule count: (0) now, (1) after one direct rule is added.
        host.click("Routes (0)");
        host.type("example.com");
        host.click("Add direct");
        host.click("Back");
        assertTrue(host.screen().toString(), shows("\"Routes (1)\""));
        host.click("Back");
        assertTrue(shows("\"Connect\""));
    }

    @Test
    public void dialogOpensAndCloses() throws Exception {
        launch();
        host.click("Settings");
        host.click("About");
        assertTrue(shows("\"Quarovo VPN\""));
        // While the dialog is open the settings rows are not shown.
        assertFalse(shows("\"Smart route\""));
        host.click("OK");
        assertFalse(shows("\"Quarovo VPN\""));
        // OK closes only the dialog and returns to the settings screen.
        assertTrue(shows("\"Settings\""));
    }
}
