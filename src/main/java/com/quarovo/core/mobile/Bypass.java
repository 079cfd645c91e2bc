/*
 * Wraps a Go-side object reached through refnum: both constructors register this proxy with Seq,
 * and close and start are native calls on that Go object. The static block initializes Mobile
 * first, so the native library is ready before any native method here runs.
 */
package com.quarovo.core.mobile;

import go.Seq;

import java.util.Arrays;

public final class Bypass implements Seq.Proxy {
    static { Mobile.touch(); }
    
    private final int refnum;
    
    public Bypass(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public Bypass(Platform platform) {
        this.refnum = __NewBypass(platform);
        Seq.trackGoRef(this.refnum, this);
    }
    
    private static native int __NewBypass(Platform platform);

    public native void close();

    public native void start(long fd, String configJSON);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Bypass)) {
            return false;
        }
        Bypass that = (Bypass)o;
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode of an empty array is always 1, which matches equals comparing no fields.
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Bypass").append("{");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
