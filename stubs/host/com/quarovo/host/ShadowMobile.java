// Stand-in for the app's native VPN core (gomobile library behind com.quarovo.core.mobile.Mobile):
// a Robolectric shadow giving the static native functions the app calls real behaviour in Java.
package com.quarovo.host;

import com.quarovo.core.mobile.Control;
import com.quarovo.core.mobile.KeyPair;
import com.quarovo.core.mobile.Mobile;
import com.quarovo.core.mobile.Platform;
import com.quarovo.core.mobile.Session;
import com.quarovo.core.mobile.Store;
import com.quarovo.core.mobile.TransportMemory;
import com.quarovo.core.mobile.WifiMeter;

import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(Mobile.class)
public class ShadowMobile {
    private static final AtomicInteger refnums = new AtomicInteger(1);

    static int nextRefnum() {
        return refnums.getAndIncrement();
    }

    @Implementation
    protected static void _init() {}

    @Implementation
    protected static long mtu() {
        return 1280;
    }

    /** An X25519 key pair, both keys as base64 of their 32 raw bytes (WireGuard's form). */
    @Implementation
    protected static KeyPair newKeyPair() throws Exception {
        java.security.KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
        KeyPair keys = new KeyPair(nextRefnum());
        keys.setPrivateKey(last32(pair.getPrivate().getEncoded()));
        keys.setPublicKey(last32(pair.getPublic().getEncoded()));
        return keys;
    }

    private static String last32(byte[] encoded) {
        return Base64.getEncoder().encodeToString(Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length));
    }

    /** stateDir is the bootstrap JSON ({"seeds":[...]}); the first seed is the backend unless a setting points elsewhere. */
    @Implementation
    protected static Control newControl(String stateDir, Store store) {
        Control control = new Control(nextRefnum());
        ShadowControl shadow = Shadow.extract(control);
        shadow.seed = ShadowControl.json(stateDir).optJSONArray("seeds").optString(0);
        shadow.store = store;
        return control;
    }

    @Implementation
    protected static TransportMemory newTransportMemory(Store store) {
        TransportMemory memory = new TransportMemory(nextRefnum());
        ((ShadowTransportMemory) Shadow.extract(memory)).store = store;
        return memory;
    }

    @Implementation
    protected static Session newSession(Platform platform) {
        Session session = new Session(nextRefnum());
        ((ShadowSession) Shadow.extract(session)).platform = platform;
        return session;
    }

    @Implementation
    protected static WifiMeter newWifiMeter() {
        return new WifiMeter(nextRefnum());
    }

    /** The same tunnel: same node, endpoint and tunnel address. */
    @Implementation
    protected static boolean sameTunnel(String current, String wanted) {
        if (current == null || current.isEmpty() || wanted == null || wanted.isEmpty()) return false;
        JSONObject a = ShadowControl.json(current);
        JSONObject b = ShadowControl.json(wanted);
        for (String key : new String[] {"node_id", "endpoint", "tunnel_ip"}) {
            if (!Objects.equals(a.optString(key), b.optString(key))) return false;
        }
        return true;
    }

    /**
     * Seconds until the tunnel's credentials should be renewed: a minute before the expiry the
     * backend put in the config ("expires_at", epoch seconds), never below zero; negative when none.
     */
    @Implementation
    protected static long renewDelayS(String config, long nowS) {
        long expiresAt = ShadowControl.json(config).optLong("expires_at", 0L);
        if (expiresAt <= 0L) return -1L;
        return Math.max(0L, expiresAt - 60L - nowS);
    }
}
