// Stand-in for the native core's TransportMemory: remembers, per network, the transport that last
// worked, as a JSON object kept in the Store the app gave under Mobile.TransportMemoryKey.
package com.quarovo.host;

import com.quarovo.core.mobile.Mobile;
import com.quarovo.core.mobile.Store;
import com.quarovo.core.mobile.TransportMemory;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TransportMemory.class)
public class ShadowTransportMemory {
    Store store;

    private JSONObject load() {
        String saved = store.get(Mobile.TransportMemoryKey);
        return saved == null || saved.isEmpty() ? new JSONObject() : ShadowControl.json(saved);
    }

    @Implementation
    protected String preferred(String network) {
        JSONObject memory = load();
        return memory.optString(network, memory.optString("*", ""));
    }

    @Implementation
    protected void remember(String network, String transport) throws Exception {
        store.set(Mobile.TransportMemoryKey, load().put(network, transport).toString());
    }

    /** The legacy preference: one transport name for every network, or a JSON object of them. */
    @Implementation
    protected void importLegacy(String legacy) throws Exception {
        JSONObject memory = load();
        if (legacy.trim().startsWith("{")) {
            JSONObject old = ShadowControl.json(legacy);
            for (java.util.Iterator<String> keys = old.keys(); keys.hasNext(); ) {
                String key = keys.next();
                memory.put(key, old.getString(key));
            }
        } else if (!legacy.isEmpty()) {
            memory.put("*", legacy);
        }
        store.set(Mobile.TransportMemoryKey, memory.toString());
    }
}
