package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local analytics queue: events kept in preferences ("quarovo_events") until a batch of at most 20
 * is handed to the sender, which uploads them (POST /v1/events); sent events leave the queue.
 */
public class KeyStore2 {
    public final Object lock = new Object();
    /** How many events were ever logged (a flush started before the last one may have missed it). */
    public volatile long logged;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;

    public KeyStore2(Context context) {
        prefs = preferences = context.getSharedPreferences("quarovo_events", Context.MODE_PRIVATE);
    }

    public final void ensureLoaded() {
        prefs.getAll();
    }

    /** This install's id, made once and kept with the queue. */
    public final String token() {
        synchronized (lock) {
            String id = prefs.getString("install_id", null);
            if (id == null) {
                id = java.util.UUID.randomUUID().toString();
                prefs.edit().putString("install_id", id).apply();
            }
            return id;
        }
    }

    public final JSONArray readQueue() {
        try {
            return new JSONArray(prefs.getString("queue", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public final void logEvent(String event, Object session, String result, Object detail, Object value, long time, Map extra) {
        try {
            JSONObject record = new JSONObject().put("name", event).put("ts", time).putOpt("session", session)
                    .putOpt("result", result).putOpt("detail", detail).putOpt("value", value);
            if (extra != null) {
                for (Object entry : extra.entrySet()) {
                    Map.Entry kv = (Map.Entry) entry;
                    record.put(String.valueOf(kv.getKey()), kv.getValue());
                }
            }
            synchronized (lock) {
                JSONArray queue = readQueue().put(record);
                // The oldest events go once the queue passes 500.
                JSONArray kept = new JSONArray();
                for (int i = Math.max(0, queue.length() - 500); i < queue.length(); i++) kept.put(queue.get(i));
                trimmed += queue.length() - kept.length();
                prefs.edit().putString("queue", kept.toString()).apply();
                logged++;
            }
        } catch (JSONException ignored) {
        }
    }

    /** Sends the oldest batch through the sender; false when the queue is empty. A failed send throws and keeps the batch. */
    public final Boolean runAction(ActionAdapter sender) {
        // One batch at a time: two flushes reading the same head would send it twice and drop what follows.
        synchronized (sendLock) {
            return sendBatch(sender);
        }
    }

    private final Object sendLock = new Object();
    // How many of the oldest events the 500 cap has dropped.
    private long trimmed;

    private Boolean sendBatch(ActionAdapter sender) {
        JSONArray batch = new JSONArray();
        long trimmedBefore;
        synchronized (lock) {
            trimmedBefore = trimmed;
            JSONArray queue = readQueue();
            for (int i = 0; i < Math.min(20, queue.length()); i++) batch.put(queue.opt(i));
        }
        if (batch.length() == 0) return Boolean.FALSE;
        sender.invoke(batch);
        synchronized (lock) {
            JSONArray queue = readQueue(), rest = new JSONArray();
            // Events trimmed from the head while the batch was sent were part of it.
            for (int i = (int) Math.max(0, batch.length() - (trimmed - trimmedBefore)); i < queue.length(); i++) rest.put(queue.opt(i));
            prefs.edit().putString("queue", rest.toString()).apply();
        }
        return Boolean.TRUE;
    }
}
