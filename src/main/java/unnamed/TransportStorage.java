package unnamed;

import android.content.SharedPreferences;

import com.quarovo.core.mobile.Store;

/**
 * The core's per-network transport memory, kept in the control preferences; a missing key reads as "".
 */
public final class TransportStorage implements Store {
    public final SharedPreferences prefs;

    public TransportStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String get(String key) {
        String value = prefs.getString(key, "");
        return value != null ? value : "";
    }

    @Override
    public void set(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
