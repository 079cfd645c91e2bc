// Stand-in for Google Play services' Status (com.google.android.gms.common.api.Status): a status code
// and, in `h`, the resolution (a PendingIntent) when the failure can be resolved by the user.
package com.google.android.gms.common.api;

public final class Status {
    public final int code;
    public final Object h;

    public Status(int code, Object resolution) { this.code = code; this.h = resolution; }
}
