/*
 * Controls a Go-side session built around a Platform: start takes a JSON config and a tunnel
 * descriptor, and the remaining native methods update config, routes and connection state, report
 * status and recent domains, or close it. Every call goes through refnum.
 */
package com.quarovo.core.mobile;

import go.Seq;

import java.util.Arrays;

// Java class com.quarovo.core.mobile.Session is a proxy for talking to a Go program.
public final class Session implements Seq.Proxy {
    static { Mobile.touch(); }
    
    private final int refnum;
    
    public Session(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates the Go session with the given Platform and registers the returned reference with Seq
     * so the proxy and Go object stay linked.
     */
    public Session(Platform platform) {
        this.refnum = __NewSession(platform);
        Seq.trackGoRef(this.refnum, this);
    }
    
    private static native int __NewSession(Platform platform);

    public native void start(String configJSON, long tunFd);

    public native void close();

    public native String recentDomains();

    public native void setRoutes(String cidrsJSON);

    public native String status();

    public native void reconnect();

    public native void updateConfig(String configJSON);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Session)) {
            return false;
        }
        Session that = (Session)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Session").append("{");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
