// Host part (not the app): drives the app under Robolectric the way Android would. It starts the
// manifest's launcher activity, runs the services the app starts by intent, sends broadcasts to the
// app's receivers, and prints the window as text. It creates none of the app's own classes by name:
// every component comes from the manifest or from the intents the app sends.
package com.quarovo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

public final class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity activity;
    private ActivityController<? extends Activity> controller;
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<ComponentName, Integer> lastStartIds = new HashMap<>();

    /** A new device: the core sessions an earlier one left running call back into no app. */
    public AppHost() {
        ShadowSession.detachAll();
    }

    /**
     * The device as a person's phone would be: a validated Wi-Fi network with internet and a good signal, and the VPN
     * consent already given (the system's dialog is not part of the app).
     */
    public void deviceOnline() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setRssi(-55);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        ShadowVpnService.setPrepareResult(null);
        // A phone has its ANDROID_ID (Robolectric leaves it unset).
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "3f9a6c2e81d4b705");
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        deviceOnline();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> type = loadClass(name).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(type, main).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Installs a launchable app, as the device's PackageManager would list it. */
    public void installApp(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    /** The user goes to the home screen and comes back to the app. */
    public void leaveAndReturn() {
        controller.pause().stop();
        settle();
        controller.restart().resume();
        settle();
    }

    public static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("missing class: " + name, e);
        } catch (NoClassDefFoundError e) {
            throw new IllegalStateException("missing class: " + e.getMessage() + " (needed by " + name + ")", e);
        }
    }

    /** Runs the main looper for the given time (advancing the clock), letting background threads work. */
    public void waitMs(long ms) {
        long step = 50;
        for (long done = 0; done < ms; done += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, ms - done)));
            fireDueAlarms();
            runStartedServices();
            try {
                Thread.sleep(Math.min(step, ms - done));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        settle();
    }

    /** Sends the app's wall-clock alarms whose time has come, as the system's AlarmManager does. */
    void fireDueAlarms() {
        ShadowAlarmManager am = shadowOf(app.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm a : am.getScheduledAlarms()) {
            boolean wallClock = a.getType() == AlarmManager.RTC || a.getType() == AlarmManager.RTC_WAKEUP;
            if (wallClock && a.getTriggerAtMs() <= System.currentTimeMillis()) am.fireAlarm(a);
        }
    }

    /** Waits, 100 ms at a time for up to 10 s, until the condition holds (work on other threads and the backend). */
    public void waitUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) waitMs(100);
    }

    /** Runs what is due on the main looper and the services the app started or stopped. */
    public void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
        }
    }

    /**
     * Creates and starts the services the app asked for by intent; stops those it stopped. A service that stopped
     * itself before a start arrived is destroyed first, so the start creates a new one, as on Android.
     */
    public void runStartedServices() {
        destroySelfStopped();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            startService(intent);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> sc = services.remove(intent.getComponent());
            if (sc != null) sc.destroy();
        }
        destroySelfStopped();
    }

    /** As on Android, stopSelf(startId) stops the service only when no newer start has been delivered since. */
    void destroySelfStopped() {
        for (Map.Entry<ComponentName, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            ShadowService shadow = shadowOf(e.getValue().get());
            if (!shadow.isStoppedBySelf()) continue;
            int stopId = shadow.getStopSelfId();
            if (stopId == 0 || stopId == lastStartIds.get(e.getKey())) {
                services.remove(e.getKey());
                e.getValue().destroy();
            } else {
                // A stale id: the stop is ignored, and a later stopSelf() is seen afresh.
                ReflectionHelpers.setField(shadow, "selfStopped", false);
                ReflectionHelpers.setField(shadow, "stopSelfId", 0);
            }
        }
    }

    /** Starts (creating when needed) the app's service that the intent names or resolves to. */
    public Service startService(Intent intent) {
        destroySelfStopped();
        ComponentName component = intent.getComponent();
        if (component == null) {
            Intent query = new Intent(intent).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveService(query, 0);
            if (info == null) throw new IllegalStateException("no service for " + intent);
            component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        ServiceController<? extends Service> sc = services.get(component);
        if (sc == null) {
            Class<? extends Service> type = loadClass(component.getClassName()).asSubclass(Service.class);
            sc = Robolectric.buildService(type, intent).create();
            services.put(component, sc);
            lastStartIds.put(component, 0);
        }
        sc.withIntent(intent).startCommand(0, lastStartIds.merge(component, 1, Integer::sum));
        return sc.get();
    }

    /** The system revokes the VPN (the user turned it off, or another VPN app took over), as Android tells the service. */
    public void revokeVpn() {
        for (ServiceController<? extends Service> sc : new ArrayList<>(services.values())) {
            if (sc.get() instanceof VpnService) ((VpnService) sc.get()).onRevoke();
        }
        settle();
    }

    /** Starts the app's service for this action, as the system or another component would. */
    public Service startServiceAction(String action) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            // Actions of the app's own explicit intents: the manifest's single VPN service takes them.
            intent = new Intent(action).setPackage(app.getPackageName());
            info = app.getPackageManager().resolveService(new Intent("android.net.VpnService").setPackage(app.getPackageName()), 0);
            intent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        }
        Service s = startService(intent);
        settle();
        return s;
    }

    public void broadcast(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        settle();
    }

    public List<String> notifications() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        List<String> out = new ArrayList<>();
        for (StatusBarNotification n : nm.getActiveNotifications()) {
            CharSequence title = n.getNotification().extras.getCharSequence("android.title");
            CharSequence text = n.getNotification().extras.getCharSequence("android.text");
            out.add("notification #" + n.getId() + " [" + n.getNotification().getChannelId() + "] " + title
                    + (text != null ? " - " + text : ""));
        }
        return out;
    }

    public List<String> alarms() {
        ShadowAlarmManager am = shadowOf(app.getSystemService(AlarmManager.class));
        List<String> out = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : am.getScheduledAlarms()) {
            Intent intent = a.operation != null ? shadowOf(a.operation).getSavedIntent() : null;
            out.add("alarm at " + a.getTriggerAtMs() + " type " + a.getType()
                    + (intent != null ? " " + intent.getAction() + " " + intent.getExtras() : ""));
        }
        return out;
    }

    public List<String> prefs() {
        List<String> out = new ArrayList<>();
        File dir = new File(app.getDataDir(), "shared_prefs");
        String[] files = dir.list();
        if (files == null) return out;
        java.util.Arrays.sort(files);
        for (String file : files) {
            if (!file.endsWith(".xml")) continue;
            String name = file.substring(0, file.length() - 4);
            SharedPreferences sp = app.getSharedPreferences(name, Context.MODE_PRIVATE);
            for (Map.Entry<String, ?> e : new TreeMap<>(sp.getAll()).entrySet()) {
                out.add(name + ": " + e.getKey() + " = " + e.getValue());
            }
        }
        return out;
    }

    /** Whether one of the printed lines (screen, notifications, alarms, prefs) contains the text. */
    public static boolean shows(List<String> lines, String text) {
        for (String line : lines) if (line.contains(text)) return true;
        return false;
    }

    /** One line per shown view: its kind, its text or description, and its flags. */
    public List<String> screen() {
        List<String> out = new ArrayList<>();
        if (activity != null) dump(activity.getWindow().getDecorView(), 0, out);
        else out.add("(the home screen: the app's activity has finished)");
        return out;
    }

    private static void dump(View v, int depth, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0f) return;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence desc = v.getContentDescription();
        boolean checkable = v instanceof Checkable;
        if ((text != null && text.length() > 0) || desc != null || v.isClickable() || checkable) {
            StringBuilder line = new StringBuilder("  ".repeat(Math.min(depth, 20)));
            line.append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) line.append(" \"").append(text).append('"');
            else if (desc != null) line.append(" (").append(desc).append(')');
            if (v.isClickable()) line.append(" [clickable]");
            if (checkable && ((Checkable) v).isChecked()) line.append(" [checked]");
            if (!v.isEnabled()) line.append(" [disabled]");
            out.add(line.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
        }
    }

    /** Clicks the shown view with this text or description (or its nearest clickable parent). */
    public void click(String label) {
        View v = activity == null ? null : find(activity.getWindow().getDecorView(), label);
        if (v == null) throw new IllegalStateException("no shown view \"" + label + "\"");
        View target = v;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        target = target != null ? target : v;
        if (!(activity instanceof unnamed.ComposeActivity && ((unnamed.ComposeActivity) activity).tapOutsideSheet(target))) {
            target.performClick();
        }
        settle();
    }

    static View find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0f) return null;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence desc = v.getContentDescription();
        if ((text != null && label.contentEquals(text)) || (desc != null && label.contentEquals(desc))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into the focused editable field, else the first shown one. */
    public void type(String text) {
        if (activity == null) throw new IllegalStateException("no editable field shown");
        View root = activity.getWindow().getDecorView();
        View focused = root.findFocus();
        EditText field = focused instanceof EditText ? (EditText) focused : firstEditText(root);
        if (field == null) throw new IllegalStateException("no editable field shown");
        field.setText(text);
        settle();
    }

    private static EditText firstEditText(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText found = firstEditText(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void back() {
        // Back on the home screen does nothing.
        if (activity == null) return;
        activity.onBackPressed();
        settle();
        // An activity that Back finished is taken down, as Android does; the home screen shows.
        if (activity.isFinishing()) {
            controller.pause().stop().destroy();
            activity = null;
            settle();
        }
    }

    /** Draws the window into a PNG file. */
    public void png(String file) throws IOException {
        if (activity == null) throw new IllegalStateException("no shown view: the app's activity has finished");
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
