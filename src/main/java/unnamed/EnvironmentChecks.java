/*
 * Classifies the device environment with one ordered pass in detectEnvironment, and returns the
 * first matching short reason code, or null. Emulator checks run first: build fields, then qemu
 * system properties, then marker files, then installed launcher packages. After those come
 * secondary-user and cloned-app checks, and root checks run last. The static lists feed these
 * checks. The helpers getSystemProperty and readFileText turn any failure into an empty string,
 * and hasAnyPackage reports whether any listed package is installed, so the caller never has to
 * handle exceptions. Every check reads live device state, and none of the results are cached.
 */
package unnamed;

import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageManager;
import android.os.Build;

import com.quarovo.vpn.QuarovoApp;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

public abstract class EnvironmentChecks {
    /**
     * Package names of app-cloning and parallel-space tools, kept as a set so a lookup is a hash
     * test.
     */
    public static final Set<String> multiAccountPackages = ComposeNodes.setOf(new String[]{
            "com.lbe.parallel.intl",
            "com.lbe.parallel",
            "com.parallel.space.lite",
            "com.parallel.space.pro",
            "com.excelliance.dualaid",
            "com.excelliance.multiaccounts",
            "com.dual.space.multiaccount",
            "com.ludashi.dualspace",
            "com.ludashi.superboost",
            "com.polestar.multiaccount",
            "com.polestar.domultiple",
            "com.jiubang.commerce.gomultiple",
            "com.qihoo.magic",
            "com.bly.dkplat",
            "com.droidmate.multiaccount",
            "io.va.exposed",
            "io.virtualapp",
            "com.lody.virtual",
            "com.trendmicro.tmas",
            "info.cloneapp.mochat.in.goast",
            "com.applisto.appcloner",
            "com.oasisfeng.island",
            "com.dualspace.multiaccount",
            "do.multiple.cloner"
    });
    /**
     * Fixed paths where an su binary may be present. The mere existence of any one of them yields
     * root_su.
     */
    public static final List<String> suBinaryPaths = CollectionsKt.listOf(new String[]{
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/vendor/bin/su",
            "/system/xbin/daemonsu"
    });
    /**
     * Directories and files left by Magisk, KernelSU, APatch and SuperSU. Any one that exists
     * yields root_files.
     */
    public static final List<String> magiskPaths = CollectionsKt.listOf(new String[]{
            "/sbin/.magisk", "/data/adb/magisk", "/data/adb/modules",
            "/data/adb/ksu", "/data/adb/ap", "/cache/magisk.log",
            "/system/app/Superuser.apk", "/system/etc/init.d/99SuperSUDaemon"
    });
    /**
     * Package names of root managers and hooking frameworks, probed one at a time through the
     * package manager.
     */
    public static final List<String> rootPackages = CollectionsKt.listOf(new String[]{
            "com.topjohnwu.magisk",
            "io.github.vvb2060.magisk",
            "io.github.huskydg.magisk",
            "me.weishu.kernelsu",
            "me.bmax.apatch",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.noshufou.android.su",
            "com.thirdparty.superuser",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.zhiqupk.root.global",
            "com.smedialink.oneclickroot",
            "com.alephzain.framaroot",
            "de.robv.android.xposed.installer",
            "org.lsposed.manager",
            "org.meowcat.edxposed.manager",
            "com.saurik.substrate",
            "io.va.exposed"
    });
    /**
     * Name fragments for instrumentation and hooking libraries such as frida, lspd and libzygisk.
     */
    public static final List<String> fridaNames = CollectionsKt.listOf(new String[]{
            "frida", "gum-js-loop", "frida-gadget", "libxposed", "lspd", "libriru", "libzygisk", "substrate", "edxp"
    });
    public static final List<String> fridaServerPaths = CollectionsKt.listOf(new String[]{
            "/data/local/tmp/frida-server", "/data/local/tmp/re.frida.server"
    });
    /**
     * Compared for exact equality with the lowercased Build.HARDWARE, unlike the product and
     * manufacturer lists, which match substrings.
     */
    public static final Set<String> emulatorHardware = ComposeNodes.setOf(new String[]{
            "goldfish", "ranchu", "vbox86", "nox", "ttvm_x86", "android_x86"
    });
    /**
     * Matched as substrings of the lowercased product. For example, "sdk_gphone64_x86_64" contains
     * "sdk".
     */
    public static final List<String> emulatorProducts = CollectionsKt.listOf(new String[]{
            "sdk", "emulator", "simulator", "vbox86p", "ldplayer", "mumu", "bluestacks"
    });
    public static final List<String> emulatorManufacturers = CollectionsKt.listOf(new String[]{
            "bluestacks", "bignox", "ldplayer", "netease", "mumu", "tiantian", "microvirt"
    });
    public static final List<String> emulatorFiles = CollectionsKt.listOf(new String[]{
            "/dev/qemu_pipe", "/dev/socket/qemud", "/dev/goldfish_pipe",
            "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace",
            "/system/bin/qemu-props", "/system/bin/nox-prop", "/system/bin/ttVM-prop",
            "/system/bin/ldinit", "/system/bin/bstk", "/data/.bluestacks.prop",
            "/boot/bstsetup.env", "/system/bin/microvirtd", "/system/lib/libdroid4x.so"
    });
    public static final List<String> emulatorPackages = CollectionsKt.listOf(new String[]{
            "com.bluestacks.home", "com.bluestacks.appmart", "com.bignox.app",
            "com.vphone.launcher", "com.ldmnq.launcher3",
            "com.mumu.launcher", "com.microvirt.launcher", "com.tiantian.ime"
    });
    /**
     * Starts at a count of one, so a single countDown releases every thread waiting on it.
     */
    public static final CountDownLatch initLatch = new CountDownLatch(1);

    // Returns a short reason code for an emulator, a cloned or secondary-user space, or a rooted device; null otherwise.
    public static String detectEnvironment(final QuarovoApp app) {
        String fingerprint = Build.FINGERPRINT;
        // getClass serves as a null check and throws before toLowerCase if the build field is
        // null. The same pattern guards the other build fields.
        fingerprint.getClass();
        // Locale.ROOT keeps the lowercasing the same under every default locale, so the matches
        // below do not depend on the user's language settings.
        final Locale locale = Locale.ROOT;
        final String fingerprintLower = fingerprint.toLowerCase(locale);
        String hardware = Build.HARDWARE;
        hardware.getClass();
        final String hardwareLower = hardware.toLowerCase(locale);
        String product = Build.PRODUCT;
        product.getClass();
        final String productLower = product.toLowerCase(locale);
        String model = Build.MODEL;
        model.getClass();
        final String modelLower = model.toLowerCase(locale);
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        final String manufacturerLower = manufacturer.toLowerCase(locale);
        String reason;
        // Each hit breaks out of this labeled block with its code, skipping the remaining emulator
        // checks. A miss in all of them leaves reason null.
        emulatorCheck:
        {
            if (fingerprintLower.startsWith("generic")
                    || fingerprintLower.startsWith("unknown")
                    || Texts.contains(fingerprintLower, "emulator", false)
                    || Texts.contains(fingerprintLower, "sdk_gphone", false)
                    || EnvironmentChecks.emulatorHardware.contains(hardwareLower)) {
                reason = "emu_build";
                break emulatorCheck;
            }
            for (final String name : EnvironmentChecks.emulatorProducts) {
                if (Texts.contains(productLower, name, false)) {
                    reason = "emu_build";
                    break emulatorCheck;
                }
            }
            if (Texts.contains(modelLower, "android sdk built for", false)
                    || Texts.contains(modelLower, "emulator", false)
                    || Texts.contains(manufacturerLower, "genymotion", false)) {
                reason = "emu_build";
                break emulatorCheck;
            }
            for (final String name : EnvironmentChecks.emulatorManufacturers) {
                if (Texts.contains(manufacturerLower, name, false)) {
                    reason = "emu_build";
                    break emulatorCheck;
                }
            }
            final String brand = Build.BRAND;
            brand.getClass();
            // BRAND and DEVICE are not lowercased, so this matches only a literal lowercase
            // "generic" prefix on both.
            if (brand.startsWith("generic")) {
                final String device = Build.DEVICE;
                device.getClass();
                if (device.startsWith("generic")) {
                    reason = "emu_build";
                    break emulatorCheck;
                }
            }
            // getSystemProperty returns "" when a property is missing or unreadable, so equals
            // never sees null and a failed read counts as not set.
            if (getSystemProperty("ro.kernel.qemu").equals("1") || getSystemProperty("ro.boot.qemu").equals("1")) {
                reason = "emu_build";
                break emulatorCheck;
            }
            for (final String path : EnvironmentChecks.emulatorFiles) {
                if (new File(path).exists()) {
                    reason = "emu_files";
                    break emulatorCheck;
                }
            }
            if (hasAnyPackage(app, EnvironmentChecks.emulatorPackages)) {
                reason = "emu_app";
            }
            else {
                reason = null;
            }
        }
        if (reason == null) {
            // uids of secondary users are offset by 100000 per user
            if (android.os.Process.myUid() / 100000 != 0) {
                reason = "multi_user";
            }
            else if (!Intrinsics.areEqual(app.getPackageManager().getNameForUid(android.os.Process.myUid()), app.getPackageName())) {
                reason = "multi_uid";
            }
            else {
                final String absolutePath = app.getFilesDir().getAbsolutePath();
                // Accepts only the primary user's standard files directory:
                // /data/data/<pkg>/files, /data/user/0/<pkg>/files, or
                // /mnt/expand/<volume>/user/0/<pkg>/files. For example, /data/user/10/<pkg>/files
                // fails the match and gives multi_dir.
                final StringBuilder sb = new StringBuilder("^(/data/(data|user/0)|/mnt/expand/[^/]+/user/0)/");
                final String packageName = app.getPackageName();
                packageName.getClass();
                // Quoting makes the dots in the package name literal, so they cannot match any
                // character.
                final String quotedName = Pattern.quote(packageName);
                sb.append(quotedName);
                sb.append("/files$");
                final Pattern pattern = Pattern.compile(sb.toString());
                absolutePath.getClass();
                if (!pattern.matcher(absolutePath).matches()) {
                    reason = "multi_dir";
                }
                else {
                    reason = null;
                }
            }
            // Root checks run only when neither the emulator checks nor the multi-user checks
            // found anything, and each root check returns its code at once.
            if (reason == null) {
                for (final String path : EnvironmentChecks.suBinaryPaths) {
                    if (new File(path).exists()) {
                        return "root_su";
                    }
                }
                for (final String path : EnvironmentChecks.magiskPaths) {
                    if (new File(path).exists()) {
                        return "root_files";
                    }
                }
                if (hasAnyPackage(app, EnvironmentChecks.rootPackages)) {
                    return "root_app";
                }
                // Either ro.secure equal to "0" or ro.debuggable equal to "1" gives root_props.
                // Empty values from failed reads match neither, so the code moves on to the mount
                // table check.
                if (!getSystemProperty("ro.secure").equals("0")) {
                    if (!getSystemProperty("ro.debuggable").equals("1")) {
                        // An unreadable /proc/mounts becomes "" and therefore never yields
                        // root_mount.
                        if (Texts.contains(readFileText("/proc/mounts"), "magisk", true)) {
                            return "root_mount";
                        }
                        return null;
                    }
                }
                return "root_props";
            }
        }
        // Reached only with a non-null emulator or multi-user reason, because every root path
        // returns directly.
        return reason;
    }

    /**
     * Returns true at the first installed package, and false for an empty list or when no package
     * is found.
     */
    public static boolean hasAnyPackage(final QuarovoApp app, final List<String> list) {
        boolean found = false;
        if (list != null) {
            if (list.isEmpty()) {
                return false;
            }
        }
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is absent or not
                // visible to this app. That exception only moves on to the next name, and any
                // other exception propagates.
                app.getPackageManager().getPackageInfo(iterator.next(), 0);
                found = true;
            }
            catch (final PackageManager.NameNotFoundException ex) {
                continue;
            }
            break;
        }
        return found;
    }

    // Reads a system property through reflection; any failure yields an empty string.
    public static String getSystemProperty(final String key) {
        Object result;
        try {
            // SystemProperties is a hidden platform class, so it is reached by name and get is
            // called statically through a null receiver.
            final Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            final Object value = method.invoke(null, key);
            // A null result throws here and is caught below, so it too becomes "".
            value.getClass();
            result = (String)value;
        }
        catch (final Throwable error) {
            // Any Throwable, including reflection and security errors, is wrapped as a Failure and
            // then replaced with "".
            result = new Failure(error);
        }
        if (result instanceof Failure) {
            result = "";
        }
        return (String)result;
    }

    /**
     * Returns the whole file as text, or "" when reading throws anything.
     */
    public static String readFileText(final String pathname) {
        Object text;
        try {
            text = Scopes.readText(new File(pathname));
        }
        catch (final Throwable error) {
            text = new Failure(error);
        }
        if (text instanceof Failure) {
            text = "";
        }
        return (String)text;
    }
}
