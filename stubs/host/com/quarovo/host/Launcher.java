// Host part (not the app): the start that the README names. `main` runs the app under Robolectric
// (SDK 35) through JUnit, then carries out the actions given on the command line, printing the
// screen after the start and after each action.
package com.quarovo.host;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /** The actions reach the test through a system property: Robolectric loads this class again in its sandbox. */
    private static final String ACTIONS = "quarovo.run.actions";

    public static void main(String[] args) {
        System.setProperty(ACTIONS, String.join("\u0001", args));
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure f : result.getFailures()) {
            Throwable t = f.getException();
            while (t.getCause() != null && !(t instanceof IllegalStateException && String.valueOf(t.getMessage()).startsWith("missing class"))) {
                t = t.getCause();
            }
            System.out.println("The app did not run: " + t);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start();
        String all = System.getProperty(ACTIONS, "");
        String[] actions = all.isEmpty() ? new String[0] : all.split("\u0001");
        int first = 0;
        // Backend settings given before any other action are the backend the app meets at its start.
        for (; first < actions.length && actions[first].startsWith("backend:"); first++) {
            setKnob(backend, actions[first].substring(8));
            System.out.println("== " + actions[first] + ": set");
        }
        AppHost host = new AppHost();
        host.launch();
        print("start", host.screen());
        for (int i = first; i < actions.length; i++) {
            String action = actions[i];
            int colon = action.indexOf(':');
            String verb = colon < 0 ? action : action.substring(0, colon);
            String arg = colon < 0 ? "" : action.substring(colon + 1);
            switch (verb) {
                case "click": host.click(arg); print(action, host.screen()); break;
                case "type": host.type(arg); print(action, host.screen()); break;
                case "back": host.back(); print(action, host.screen()); break;
                case "launch": host.launch(); print(action, host.screen()); break;
                case "wait": host.waitMs(Long.parseLong(arg)); print(action, host.screen()); break;
                case "service": host.startServiceAction(arg); print(action, host.screen()); break;
                case "broadcast": host.broadcast(broadcastIntent(arg)); print(action, host.screen()); break;
                case "notifications": print(action, host.notifications()); break;
                case "alarms": print(action, host.alarms()); break;
                case "prefs": print(action, host.prefs()); break;
                case "server": print(action, serverState(backend)); break;
                case "install": host.installApp(arg); System.out.println("== " + action + ": installed"); break;
                case "backend": setKnob(backend, arg); System.out.println("== " + action + ": set"); break;
                case "png": host.png(arg); System.out.println("== " + action + ": written"); break;
                default: throw new IllegalArgumentException("unknown action: " + action);
            }
        }
    }

    /** ACTION, or ACTION#key=value#...: whole numbers go as int extras, true/false as booleans, the rest as strings. */
    static Intent broadcastIntent(String arg) {
        String[] parts = arg.split("#");
        Intent intent = new Intent(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            String[] kv = parts[i].split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            if (value.matches("-?\\d{1,9}")) intent.putExtra(kv[0], Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(value));
            else intent.putExtra(kv[0], value);
        }
        return intent;
    }

    /**
     * FIELD=VALUE sets one of the backend replacement's settings (an int, long, boolean or String field), or
     * adds VALUE,... to one of its sets (paidLocations, downServers, silentNodes) or queues (bootstrapFailures: HTTP
     * statuses the next bootstraps get); suggestions.CC=DOMAIN,... sets a country's suggested domains.
     */
    static void setKnob(BackendServer backend, String arg) throws Exception {
        String[] kv = arg.split("=", 2);
        if (kv[0].startsWith("suggestions.")) {
            backend.suggestions.put(kv[0].substring(12), java.util.Arrays.asList(kv[1].split(",")));
            return;
        }
        java.lang.reflect.Field field = BackendServer.class.getField(kv[0]);
        Class<?> type = field.getType();
        if (type == java.util.Set.class) {
            ((java.util.Set<String>) field.get(backend)).addAll(java.util.Arrays.asList(kv[1].split(",")));
            return;
        }
        if (type == java.util.Queue.class) {
            for (String status : kv[1].split(",")) ((java.util.Queue<Integer>) field.get(backend)).add(Integer.parseInt(status));
            return;
        }
        field.set(backend, type == int.class ? (Object) Integer.parseInt(kv[1]) : type == long.class ? (Object) Long.parseLong(kv[1])
                : type == boolean.class ? (Object) Boolean.parseBoolean(kv[1]) : kv[1]);
    }

    /** What the backend replacement holds: accounts, devices and orders, then the events it was sent and the calls it answered. */
    static List<String> serverState(BackendServer backend) {
        List<String> lines = new java.util.ArrayList<>();
        synchronized (backend) {
            for (BackendServer.Account a : backend.accounts.values()) {
                lines.add("account " + a.id + " tier=" + a.tier + " free_left_s=" + a.freeSecondsLeft + " routes=" + a.rules + " apps=" + a.apps);
            }
            for (BackendServer.Device d : backend.devices.values()) {
                lines.add("device " + d.id + " of " + d.account.id + " \"" + d.name + "\" connected=" + d.live() + " location=" + d.lastLocation);
            }
            for (BackendServer.Order o : backend.orders.values()) lines.add("order " + o.id + " " + o.plan + " " + o.status);
        }
        for (org.json.JSONObject e : backend.events) lines.add("event " + e.optString("name") + "/" + e.optString("result") + "/" + e.optString("detail"));
        for (String call : backend.requests) lines.add("call " + call);
        return lines;
    }

    private static void print(String title, List<String> lines) {
        System.out.println("== " + title);
        for (String line : lines) System.out.println(line);
    }
}
