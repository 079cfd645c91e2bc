package com.quarovo.core.mobile;

import org.json.JSONException;

// Interface Platform wraps a value of Go type Platform
public interface Platform extends Protector {
    void log(long level, String line);

    void onStatus(String statusJSON);

    /**
     * Redeclares Protector.protect, so one implementation serves both interfaces.
     */
    boolean protect(long fd);

    /**
     * The only callback here that is declared to throw JSONException.
     */
    String refreshConfig() throws JSONException;
    
}
