/*
 * Handles device onboarding and connection against a backend. connect first makes sure an account
 * token exists, then a registered device id, then asks the backend to connect. It retries once
 * after the stored session or device record has been dropped. A 428 answer is met by gathering an
 * integrity token and a key-attestation certificate chain, both bound to the stored public key,
 * the Android ID and the current minute. Account and device setup run under a shared lock and keep
 * all their state in preferences. Through its untyped fields the same class also computes
 * fling-decay velocities.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.quarovo.core.mobile.KeyPair;
import com.quarovo.core.mobile.Mobile;

import java.net.HttpURLConnection;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields are plain Object. The connect path casts them to ControlPlaneClient, PrefsStore and
 * AndroidIdProvider, while velocityFromNanos reads them as a fling decay and a cached vector.
 */
public final class ApiClient {
    public Object api;
    public Object storage;
    public Object integrity;
    /**
     * Guards ensureAccount and ensureDeviceId, so two threads cannot both find the token or device
     * id missing and each create one.
     */
    public Object lock;

    /**
     * velocityFromNanos reads api and integrity as other types, so an instance built here serves
     * only the connect methods.
     */
    public ApiClient(ControlPlaneClient api, PrefsStore storage, AndroidIdProvider integrity) {
        this.api = api;
        this.storage = storage;
        this.integrity = integrity;
        lock = new Object();
    }

    /**
     * Joins manufacturer and model, trims the result and keeps at most 64 characters. For example
     * "Foo" and "Bar 9" give "Foo Bar 9". When both are blank the trimmed text is empty and the
     * name falls back to "Android".
     */
    public static String deviceName() {
        String name = StringsKt.take(StringsKt.trim(Build.MANUFACTURER + " " + Build.MODEL).toString(), 64);
        return name.length() == 0 ? "Android" : name;
    }

    /**
     * Connects this device, retrying once after a lost session (401) or a device record the
     * backend no longer knows.
     */
    public JSONObject connect(String location) {
        // Any throwable from the callees, checked or not, leaves through sneakyThrow unchanged.
        try {
            PrefsStore store = (PrefsStore) this.storage;
            // At most two passes. A failure in the first pass may clear stored state, and a
            // failure in the second pass is rethrown.
            int attempt = 0;
            while (attempt < 2) {
                try {
                    ensureAccount();
                    return attemptConnect(ensureDeviceId(), location);
                } catch (ApiException e) {
                    if (attempt == 1) {
                        throw e;
                    }
                    // A 401 drops the token, the device id and the cached route and entitlement
                    // data, so the next pass creates a new account and registers again. The stored
                    // key pair is kept.
                    if (e.status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        SharedPreferences prefs = store.prefs;
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.remove("access_token");
                        editor.remove("device_id");
                        editor.remove("my_routes");
                        editor.remove("my_route_ops");
                        editor.remove("entitlement");
                        editor.remove("renewal");
                        // apply updates the in-memory preferences at once, so the next pass
                        // already sees these keys as missing.
                        editor.apply();
                    } else {
                        // Any other error code on the first pass propagates without a retry.
                        if (!e.code.equals("device_not_found")) {
                            throw e;
                        }
                        // Only the device id is dropped here; the account token stays, so the next
                        // pass re-registers under the same account.
                        store.clearDeviceId();
                    }
                    attempt++;
                }
            }
            // The loop always returns or throws, so control never gets here.
            Intrinsics.throwIllegalState("unreachable");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * One connect call. A 428 answer names what the backend still needs ("integrity", "key");
     * without a readable list both are supplied.
     */
    public JSONObject attemptConnect(String deviceId, String location) {
        try {
            // Stays empty when the key step is not requested or fails.
            Object keyChain = EmptyList.INSTANCE;
            ControlPlaneClient backend = (ControlPlaneClient) this.api;
            // Stays empty when no integrity token is requested or none can be obtained.
            String integrityToken = "";
            AndroidIdProvider provider = (AndroidIdProvider) this.integrity;
            // Computed lazily by the provider and may be null, which rules out the attestation
            // retry below.
            String androidId = (String) ((Lazy) provider.androidId).getValue();
            try {
                // The first try sends no attestation.
                return backend.connect(deviceId, location, androidId, null);
            } catch (ApiException e) {
                // Only a 428 with a known Android ID leads to attestation; every other error, and
                // a 428 without an ID, propagates.
                if (e.status != 428 || androidId == null) {
                    throw e;
                }
                // need stays null when the body has no "need" array, and then both steps below
                // run.
                JSONArray needArray = e.body.optJSONArray("need");
                ArrayList<String> need;
                if (needArray != null) {
                    int length = needArray.length();
                    need = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        need.add(needArray.optString(i));
                    }
                } else {
                    need = null;
                }
                // The nonce and challenge bind the stored wg_public_key.
                String ownPublicKey = ((PrefsStore) storage).prefs.getString("wg_public_key", null);
                // A missing key is hashed in as an empty string.
                if (ownPublicKey == null) {
                    ownPublicKey = "";
                }
                if (need == null || need.contains("integrity")) {
                    Object result;
                    try {
                        // The digest input ends in whole minutes since the epoch, for example
                        // 125000 ms gives minute 2, so the same inputs within one minute give the
                        // same nonce.
                        long currentTimeMillis = System.currentTimeMillis();
                        String nonce = Base64.encodeToString(AndroidIdProvider.digest(ownPublicKey + "|" + androidId + "|"
                                + currentTimeMillis / 60000L), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                        if (nonce == null) {
                            throw new NullPointerException("Null nonce");
                        }
                        IntegrityRequest request = new IntegrityRequest(nonce);
                        Context context = (Context) provider.context;
                        IntegrityService service;
                        // Creates the shared service once under a class lock, preferring the
                        // application context so the cached service does not keep a shorter-lived
                        // context alive.
                        synchronized (AppSingletons.class) {
                            service = AppSingletons.integrityService;
                            if (service == null) {
                                Context applicationContext = context.getApplicationContext();
                                service = new IntegrityService(applicationContext != null ? applicationContext : context);
                                AppSingletons.integrityService = service;
                            }
                        }
                        // Any failure in this block, including creating the service or waiting for
                        // the request, leaves result null.
                        result = ((IntegrityToken) TaskAwait.await(
                                ((IntegrityClient) service.clientProvider.get()).requestToken(request))).token;
                    } catch (Throwable failure) {
                        result = null;
                    }
                    // A null token leaves integrityToken unchanged, and the connect call is still
                    // sent.
                    String token = (String) result;
                    if (token != null) {
                        integrityToken = token;
                    }
                }
                if (need == null || need.contains("key")) {
                    List<String> chain;
                    try {
                        long minutes = System.currentTimeMillis() / 60000L;
                        // Generates a P-256 signing key in the Android keystore with the challenge
                        // set. The keystore then issues a certificate chain for that key which
                        // embeds the challenge.
                        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("wv_attest", KeyProperties.PURPOSE_SIGN)
                                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).setDigests("SHA-256")
                                .setAttestationChallenge(AndroidIdProvider.digest(ownPublicKey + "|" + androidId + "|" + minutes))
                                .build();
                        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
                        generator.initialize(spec);
                        generator.generateKeyPair();
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // An Android keystore must be loaded with a null parameter before its
                        // entries can be read.
                        keyStore.load(null);
                        ArrayList<String> encoded;
                        try {
                            // A missing chain gives an empty list rather than an error.
                            Certificate[] certificateChain = keyStore.getCertificateChain("wv_attest");
                            if (certificateChain == null) {
                                certificateChain = new Certificate[0];
                            }
                            encoded = new ArrayList<>(certificateChain.length);
                            for (Certificate certificate : certificateChain) {
                                // Each certificate is Base64 of its DER form without line breaks,
                                // in the order the keystore returns them.
                                encoded.add(Base64.encodeToString(certificate.getEncoded(), Base64.NO_WRAP));
                            }
                        } finally {
                            // The attestation key is only needed for its certificate chain.
                            keyStore.deleteEntry("wv_attest");
                        }
                        chain = encoded;
                    } catch (Throwable failure) {
                        Log.w("VpnClient", "key attestation unavailable: " + failure);
                        chain = null;
                    }
                    if (chain != null) {
                        keyChain = chain;
                    }
                }
                // The second connect carries whatever was gathered, and any error from it
                // propagates to connect.
                return backend.connect(deviceId, location, androidId,
                        new Attestation(integrityToken, (List) keyChain, (byte) 1));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void ensureAccount() {
        try {
            synchronized (lock) {
                // When a token is already stored the method does nothing.
                if (((PrefsStore) this.storage).prefs.getString("access_token", null) == null) {
                    JSONObject response = ((ControlPlaneClient) api)
                            .performRequest("POST", "/v1/accounts", new JSONObject().put("platform", "android"), false);
                    PrefsStore store = (PrefsStore) this.storage;
                    String token = response.optString("access_token");
                    // optString yields an empty string for a missing field, so a missing token and
                    // an empty token are both treated as a bad response.
                    if (token.length() == 0) {
                        throw new ApiException(HttpURLConnection.HTTP_INTERNAL_ERROR, "bad_response", null, false, 12);
                    }
                    SharedPreferences prefs = store.prefs;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("access_token", token);
                    editor.apply();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored device id, generating the WireGuard key pair and registering the device
     * when needed. A key the backend reports as already in use is replaced once.
     */
    public String ensureDeviceId() {
        try {
            String deviceId;
            synchronized (lock) {
                // A stored id is returned as is; registration runs only when it is absent.
                deviceId = ((PrefsStore) this.storage).prefs.getString("device_id", null);
                if (deviceId == null) {
                    int attempt = 0;
                    while (attempt < 2) {
                        // Keys are generated only when no private key is stored. Both halves are
                        // persisted before registering, so a failed registration reuses the same
                        // pair next time.
                        if (((PrefsStore) this.storage).prefs.getString("wg_private_key", null) == null) {
                            KeyPair pair = Mobile.newKeyPair();
                            String privateKey = pair.getPrivateKey();
                            SharedPreferences prefs = ((PrefsStore) this.storage).prefs;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("wg_private_key", privateKey);
                            editor.apply();
                            String publicKey = pair.getPublicKey();
                            SharedPreferences prefs2 = ((PrefsStore) this.storage).prefs;
                            SharedPreferences.Editor editor2 = prefs2.edit();
                            editor2.putString("wg_public_key", publicKey);
                            editor2.apply();
                        }
                        try {
                            ControlPlaneClient backend = (ControlPlaneClient) this.api;
                            String name = deviceName();
                            String publicKey = ((PrefsStore) this.storage).prefs.getString("wg_public_key", null);
                            // A private key stored without its public half makes this throw
                            // NullPointerException, which propagates.
                            Objects.requireNonNull(publicKey);
                            // A response without an id gives an empty string, which is rejected
                            // below.
                            String id = backend.registerDevice(name, publicKey).optString("id");
                            if (id.length() == 0) {
                                throw new ApiException(HttpURLConnection.HTTP_INTERNAL_ERROR, "bad_response", null, false, 12);
                            }
                            SharedPreferences prefs = ((PrefsStore) this.storage).prefs;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("device_id", id);
                            editor.apply();
                            return id;
                        } catch (ApiException e) {
                            // Only key_in_use on the first pass is retried. Removing both keys
                            // makes the next pass generate a fresh pair.
                            if (attempt == 1 || !e.code.equals("key_in_use")) {
                                throw e;
                            }
                            SharedPreferences prefs = ((PrefsStore) this.storage).prefs;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.remove("wg_private_key");
                            editor.remove("wg_public_key");
                            editor.remove("device_id");
                            editor.apply();
                            attempt++;
                        }
                    }
                    // Each pass returns or throws, so control never gets here.
                    throw new IllegalStateException("unreachable");
                }
            }
            return deviceId;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Velocity of a fling decay at the given play time. Here {@code api} holds the decay and
     * {@code integrity} caches the velocity vector.
     */
    public MotionVector velocityFromNanos(long playTimeNanos, MotionVector initialValue, MotionVector initialVelocity) {
        // The vector is created from initialValue on the first call and reused afterwards, so each
        // call overwrites the vector returned by the previous one.
        MotionVector vector = (MotionVector) this.integrity;
        if (vector == null) {
            vector = initialValue.newInstance();
            this.integrity = vector;
        }
        int size = vector.size();
        int i = 0;
        MotionVector velocity;
        while (true) {
            velocity = (MotionVector) this.integrity;
            if (i >= size) {
                break;
            }
            if (velocity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            }
            FlingDecay decay = (FlingDecay) this.api;
            float startVelocity = initialVelocity.get(i);
            // Integer division truncates; 16,700,000 ns becomes 16 ms.
            long playTimeMillis = playTimeNanos / 1000000L;
            FlingInfo info = ((FlingCalculator) decay.calculator).flingInfo(startVelocity);
            long duration = info.duration;
            // The spline is read at the elapsed fraction of the fling, for example 16 ms of a 200
            // ms fling gives 0.08. A non-positive duration reads the end point, 1.0.
            float coefficient = FlingSpline.deriveValues(duration > 0L ? (float) playTimeMillis / duration : 1.0F).velocityCoefficient;
            // The distance per millisecond, scaled by the coefficient, is turned into units per
            // second and given the sign of the start velocity. With distance 300, duration 200 and
            // coefficient 0.5 this gives 750.
            velocity.set(Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0F, i);
            i++;
        }
        if (velocity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        return velocity;
    }

    /**
     * All fields start null, including lock.
     */
    public ApiClient() {}

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so a checked exception is thrown without being
        // declared.
        throw (T) thrown;
    }
}
