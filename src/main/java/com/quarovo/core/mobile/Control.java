/*
 * Holds a Go-side controller built from a state directory and a host Store, and exposes its
 * operations as native calls: release lookup and download with progress callbacks, list import and
 * refresh, probing, rule packs, requests that return a Response, and socket protectors. Every call
 * goes through refnum, which Seq tracks so the Go object stays tied to this proxy.
 */
package com.quarovo.core.mobile;

import go.Seq;

import java.util.Arrays;

public final class Control implements Seq.Proxy {
    static { Mobile.touch(); }
    
    private final int refnum;
    
    public Control(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Control(String stateDir, Store store) {
        this.refnum = __NewControl(stateDir, store);
        Seq.trackGoRef(this.refnum, this);
    }
    
    private static native int __NewControl(String stateDir, Store store);

    public native String appRelease(String app);

    public native void cancelDownload();

    public native String downloadRelease(String app, String version, String sha256, DownloadListener progress);

    public native boolean importList(String bundle);

    public native long listVersion();

    public native void networkChanged();

    public native String probe(String relayHost, long relayUDPPort);

    public native String rulepack(String channel, long installedVersion, String installedETag);

    public native boolean refreshList();

    public native Response request(String method, String target, String headersJSON, String body, long reachUDP);

    public native void setProbeProtector(Protector p);

    public native void setProtector(Protector p);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Control)) {
            return false;
        }
        Control that = (Control)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Control").append("{");
        return b.append("}").toString();
    }
    
    /**
     * Raises the Go-side count for refnum before the number crosses to Go, so passing this Control
     * into a native call keeps the Go object referenced.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
