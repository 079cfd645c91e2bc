/*
 * Tests self-update with a real signed APK built on the fly: the resource APK from Robolectric's
 * test config is repacked with a chosen versionCode and given an APK signature scheme v2 block by
 * one or more keys that keytool makes once per run. installSignedBy makes the installed app look
 * signed by one of those keys, and release builds the JSON the backend serves as the latest
 * release. The tests then drive the app's UpdateManager through the screen, or call it directly,
 * and check which releases are offered, what is downloaded and kept, and whether a
 * PackageInstaller session and confirmation are started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;
import com.quarovo.vpn.ui.MainActivity;
import java.io.*;
import java.nio.*;
import java.nio.file.Files;
import java.security.*;
import java.security.cert.X509Certificate;
import java.util.*;
import java.util.zip.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.res.android.ResourceTypes;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

/** Self-update: the release check and its rules, then download, verification and the install session. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    static boolean shows(AppHost host, String text) {
        return host.screen().toString().contains(text);
    }

    /** Runs the app until the screen shows the text (5 s at most). */
    static boolean showsSoon(AppHost host, String text) {
        // Polls 50 times at 100 ms, then checks the screen once more so that the result holds even
        // when the text turns up on the last wait.
        for (int i = 0; i < 50 && !shows(host, text); i++) host.waitMs(100);
        return shows(host, text);
    }

    static String certHash(String alias) throws Exception {
        // Hex of the SHA-256 of the certificate's DER encoding, the form release() puts in
        // cert_sha256 and that the app compares with its own signer.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signerKeys().getCertificate(alias).getEncoded());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The app as installed: signed with this key (Robolectric's package has no signer of its own). */
    static void installSignedBy(String alias) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {new Signature(signerKeys().getCertificate(alias).getEncoded())});
        // Sets signingInfo on Robolectric's mutable package info for the app, so that code reading
        // the app's signatures afterwards sees this key's certificate.
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signingInfo = signing;
    }

    static JSONObject release(long code, int minSdk, String hash, String blob, String name) throws Exception {
        return new JSONObject().put("channel", "android-web").put("version_code", code).put("min_sdk", minSdk)
                .put("cert_sha256", hash).put("blob", blob).put("version_name", name);
    }

    static UpdateManager updates(AppHost host) {
        // Reaches the UpdateManager through the controller of the launched MainActivity, so it
        // must be called after launch.
        return ((MainActivity) host.activity).getController().updateManager;
    }

    /** Clicks the update button and runs the app until the download (and install) is over. */
    static void update(AppHost host, String button) {
        host.click(button);
        // Waits up to 5 s for pendingJob to finish, then 300 ms more for the screen to settle on
        // the result.
        for (int i = 0; i < 50 && updates(host).pendingJob.isActive(); i++) host.waitMs(100);
        host.waitMs(300);
    }

    /**
     * Must match the -storepass given to keytool, since it unlocks both the keystore and each
     * private key.
     */
    static final char[] PASS = "quarovo".toCharArray();

    /** The app's resource package (as the build makes it) with this version code, signed (APK signature scheme v2) by the keys named. */
    static byte[] releaseApk(long versionCode, String... signers) throws Exception {
        Properties config = new Properties();
        // The resource APK's path comes from the test_config.properties on the classpath.
        config.load(UpdateTest.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(config.getProperty("android_resource_apk")));
             ZipOutputStream out = new ZipOutputStream(zip)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // Only the manifest is changed, in place, before its entry is written.
                if (entry.getName().equals("AndroidManifest.xml")) setVersionCode(data, (int) versionCode);
                ZipEntry stored = new ZipEntry(entry.getName());
                // STORED entries need size and CRC set before putNextEntry; storing every entry
                // uncompressed lets a byte flip in the tests land in plain data.
                stored.setMethod(ZipEntry.STORED);
                stored.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                stored.setCrc(crc.getValue());
                out.putNextEntry(stored);
                out.write(data);
            }
        }
        return signV2(zip.toByteArray(), signers);
    }

    // The manifest element's android:versionCode in the binary XML.
    static void setVersionCode(byte[] xml, int code) {
        ByteBuffer b = ByteBuffer.wrap(xml).order(ByteOrder.LITTLE_ENDIAN);
        int[] ids = new int[0];
        // Starts past the document chunk's header and steps from chunk to chunk by the size each
        // chunk holds 4 bytes after its start.
        for (int at = 8; at < xml.length; at += b.getInt(at + 4)) {
            int type = b.getShort(at), header = b.getShort(at + 2);
            if (type == ResourceTypes.RES_XML_RESOURCE_MAP_TYPE) {
                // The resource map holds one 4-byte resource id per attribute-name string index,
                // so its count is the chunk size less the header, divided by 4.
                ids = new int[(b.getInt(at + 4) - header) / 4];
                for (int i = 0; i < ids.length; i++) ids[i] = b.getInt(at + header + 4 * i);
            } else if (type == ResourceTypes.RES_XML_START_ELEMENT_TYPE) {
                // The element's attribute data starts 16 bytes into the chunk; from there, offsets
                // 8, 10 and 12 give the attribute start, the size of each attribute and the
                // attribute count.
                int attrs = at + 16 + b.getShort(at + 16 + 8), size = b.getShort(at + 16 + 10), count = b.getShort(at + 16 + 12);
                for (int i = 0; i < count; i++) {
                    int name = b.getInt(attrs + i * size + 4);
                    // An attribute's name is a string index; it is versionCode when the resource
                    // map gives android.R.attr.versionCode for that index.
                    if (name < ids.length && ids[name] == android.R.attr.versionCode) {
                        b.putInt(attrs + i * size + 16, code);
                        return;
                    }
                }
                // Only the first start element, the manifest element, is looked at: the method
                // either rewrites its versionCode and returns or throws here.
                throw new IllegalStateException("no versionCode");
            }
        }
    }

    static KeyStore keys;

    // Two signing keys ("release", "other"), made once with the JDK's keytool.
    static synchronized KeyStore signerKeys() throws Exception {
        // The keys are cached in a static field, so keytool runs at most once per JVM;
        // synchronized keeps parallel callers from making two stores.
        if (keys != null) return keys;
        File store = File.createTempFile("update-signers", ".p12");
        // The temporary file is removed so that keytool finds no file at that path and creates the
        // keystore itself.
        store.delete();
        for (String alias : new String[] {"release", "other"}) {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore",
                    store.getPath(), "-storepass", "quarovo", "-alias", alias, "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=" + alias, "-validity", "3650").redirectErrorStream(true).start();
            // Output is drained before waitFor so that a full pipe cannot block keytool.
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        KeyStore loaded = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            loaded.load(in, PASS);
        }
        store.delete();
        return keys = loaded;
    }

    static byte[] signV2(byte[] zip, String... aliases) throws Exception {
        KeyStore keys = signerKeys();
        // Assumes the archive has no comment, so the end-of-central-directory record is its last
        // 22 bytes; the central directory's offset sits 16 bytes into that record.
        int eocd = zip.length - 22;
        int cd = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16);
        MessageDigest top = MessageDigest.getInstance("SHA-256");
        top.update((byte) 0x5a);
        top.update(littleEndian(3, 4));
        // The three sections are the entries, the central directory and the end record, each
        // hashed with a 0xa5 byte and its length, and the top digest takes 0x5a and the count 3
        // first; the end record is digested while it still holds offset cd, where the block will
        // start.
        for (int[] part : new int[][] {{0, cd}, {cd, eocd}, {eocd, zip.length}}) {
            MessageDigest chunk = MessageDigest.getInstance("SHA-256");
            chunk.update((byte) 0xa5);
            chunk.update(littleEndian(part[1] - part[0], 4));
            chunk.update(zip, part[0], part[1] - part[0]);
            top.update(chunk.digest());
        }
        byte[] digest = top.digest();
        ByteArrayOutputStream signers = new ByteArrayOutputStream();
        for (String alias : aliases) {
            X509Certificate cert = (X509Certificate) keys.getCertificate(alias);
            // Signed data holds the digest list, the certificate list and an empty list for extra
            // attributes, each nested in length prefixes.
            byte[] signed = concat(lengthPrefixed(lengthPrefixed(concat(littleEndian(0x0103, 4), lengthPrefixed(digest)))),
                    lengthPrefixed(lengthPrefixed(cert.getEncoded())), lengthPrefixed(new byte[0]));
            java.security.Signature rsa = java.security.Signature.getInstance("SHA256withRSA");
            rsa.initSign((PrivateKey) keys.getKey(alias, PASS));
            rsa.update(signed);
            // Each signer is its signed data, a signature over exactly those bytes under the same
            // algorithm id, and the public key, so two aliases give two signers in one block.
            signers.write(lengthPrefixed(concat(lengthPrefixed(signed),
                    lengthPrefixed(lengthPrefixed(concat(littleEndian(0x0103, 4), lengthPrefixed(rsa.sign())))),
                    lengthPrefixed(cert.getPublicKey().getEncoded()))));
        }
        byte[] value = lengthPrefixed(signers.toByteArray());
        byte[] pair = concat(littleEndian(4 + value.length, 8), littleEndian(0x7109871a, 4), value);
        // The size field counts everything after the first size field: the pair, the second 8-byte
        // size and the 16-byte magic, hence pair.length plus 24.
        byte[] block = concat(littleEndian(pair.length + 24, 8), pair, littleEndian(pair.length + 24, 8), "APK Sig Block 42".getBytes());
        byte[] end = Arrays.copyOfRange(zip, eocd, zip.length);
        // The block goes right before the central directory, so the end record's offset moves by
        // the block's length.
        ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN).putInt(16, cd + block.length);
        return concat(Arrays.copyOfRange(zip, 0, cd), block, Arrays.copyOfRange(zip, cd, eocd), end);
    }

    /** The value's low n bytes, little-endian. */
    static byte[] littleEndian(long value, int n) {
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) out[i] = (byte) (value >>> (8 * i));
        return out;
    }

    /** The data after its length as 4 little-endian bytes. */
    static byte[] lengthPrefixed(byte[] data) {
        return concat(littleEndian(data.length, 4), data);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    @Test
    public void newerReleaseIsShownDownloadedVerifiedAndItsInstallConfirmed() throws Exception {
        // Installed as release with version 11 offered; the app's own version code is taken to be
        // older.
        BackendServer backend = BackendServer.start();
        installSignedBy("release");
        backend.release = release(11, 26, certHash("release"), "b11", "1.1");
        backend.releaseBlob = releaseApk(11, "release");
        AppHost host = new AppHost();
        host.launch();
        host.click("Connect");
        assertTrue(showsSoon(host, "\"Disconnect\""));
        assertTrue(host.screen().toString(), showsSoon(host, "\"Update available (1.1)\""));
        update(host, "Update");
        File apk = new File(host.app.getCacheDir(), "updates/quarovo.apk");
        assertTrue(Arrays.equals(backend.releaseBlob, Files.readAllBytes(apk.toPath())));
        List<PackageInstaller.SessionInfo> sessions = host.app.getPackageManager().getPackageInstaller().getMySessions();
        assertEquals(1, sessions.size());
        // The install session must be the one the confirmation intent names, and just one session
        // must exist.
        Intent confirm = shadowOf(host.app).getNextStartedActivity();
        assertEquals(PackageInstaller.ACTION_CONFIRM_INSTALL, confirm.getAction());
        assertEquals(sessions.get(0).getSessionId(), confirm.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1));
        // The resume marker is written before the system is asked to confirm, so that the tunnel
        // can come back after an update.
        assertTrue(host.prefs().toString(), host.prefs().toString().contains("vpn_resume_after_update_at"));
        // The user cancels the system's confirmation: the update can be tried again, the tunnel's resume marker goes.
        host.broadcast(new Intent("com.quarovo.vpn.UPDATE_INSTALL_STATUS")
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_ABORTED));
        assertTrue(showsSoon(host, "\"Retry update\""));
        assertFalse(host.prefs().toString().contains("vpn_resume_after_update_at"));
    }

    @Test
    public void onlyANewerReleaseForThisSdkSignedLikeTheAppIsOfferedAndFailedChecksRetrySooner() throws Exception {
        BackendServer backend = BackendServer.start();
        installSignedBy("release");
        AppHost host = new AppHost();
        host.launch();
        UpdateManager manager = updates(host);
        // Waits for the check the launch started; the backend has no release, so that check fails.
        host.waitUntil(() -> manager.checkJob != null && !manager.checkJob.isActive());
        // No release on the backend: the check failed and is due again in 10 minutes, not 6 hours.
        long sinceCheck = System.currentTimeMillis() - manager.lastCheckMillis;
        // A failed check is due again after 10 minutes instead of 6 hours, so lastCheckMillis lies
        // about 6 h minus 10 min in the past: 21,600,000 - 600,000 = 21,000,000 ms, with 60 s of
        // slack.
        assertTrue(sinceCheck + "", sinceCheck >= 21_000_000L && sinceCheck < 21_060_000L);
        File cached = new File(host.app.getCacheDir(), "updates/old.apk");
        cached.getParentFile().mkdirs();
        String hash = certHash("release");
        // Rejected in turn: version 10, not newer; min_sdk 36, above the test SDK; a release
        // signed by the other key; an empty blob.
        for (JSONObject rejected : new JSONObject[] {release(10, 26, hash, "b", "1.0"), release(11, 36, hash, "b", "1.1"),
                release(11, 26, certHash("other"), "b", "1.1"), release(11, 26, hash, "", "1.1")}) {
            backend.release = rejected;
            cached.createNewFile();
            // Zero makes the check due at once despite the recent one.
            manager.lastCheckMillis = 0;
            manager.checkForUpdateIfDue();
            host.waitUntil(() -> !manager.checkJob.isActive());
            assertNull(rejected.toString(), manager.updateInfo);
            assertFalse(shows(host, "Update available"));
            // Only a release that is not newer clears the downloaded files.
            assertEquals(rejected.toString(), rejected.getLong("version_code") > 10, cached.exists());
        }
        backend.release = release(11, 26, hash, "b", "1.1");
        manager.lastCheckMillis = 0;
        manager.checkForUpdateIfDue();
        assertTrue(showsSoon(host, "\"Update available (1.1)\""));
        // A check succeeded: the next one is 6 hours away.
        backend.release = release(12, 26, hash, "b", "1.2");
        // Called without resetting lastCheckMillis right after a successful check, so it does not
        // check again and 1.2 is not offered.
        manager.checkForUpdateIfDue();
        host.waitMs(300);
        assertTrue(shows(host, "\"Update available (1.1)\""));
    }

    @Test
    public void downloadedApkMustBeTheReleaseSignedByTheAppsOneSigner() throws Exception {
        BackendServer backend = BackendServer.start();
        installSignedBy("release");
        backend.release = release(11, 26, certHash("release"), "b11", "1.1");
        byte[] tampered = releaseApk(11, "release");
        // Flipping one bit at byte 100 changes entry data that the v2 digest covers, so the
        // signature no longer matches.
        tampered[100] ^= 1;
        AppHost host = new AppHost();
        host.launch();
        host.waitUntil(() -> shows(host, "\"Update\""));
        String button = "Update";
        // Each download must fail: two signers, only the other signer, a versionCode of 12 against
        // the release's 11, and the tampered file.
        for (byte[] apk : new byte[][] {releaseApk(11, "release", "other"), releaseApk(11, "other"), releaseApk(12, "release"), tampered}) {
            backend.releaseBlob = apk;
            update(host, button);
            assertTrue(host.screen().toString(), shows(host, "\"Update failed\""));
            assertFalse(new File(host.app.getCacheDir(), "updates/quarovo.apk").exists());
            // After the first failure the button is labelled Retry update, so the later rounds
            // click that.
            button = "Retry update";
        }
        assertTrue(host.app.getPackageManager().getPackageInstaller().getMySessions().isEmpty());
        // None of the failed downloads opened a session or asked the system to confirm an install.
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }
}
