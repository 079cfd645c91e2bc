package com.quarovo.core.mobile;

// Store is a small key-value persistence interface the host app
// implements.
public interface Store {
    /**
     * Called from Go; keys and values cross the bridge only as strings.
     */
    String get(String key);

    void set(String key, String value);
}
