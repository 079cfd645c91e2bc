/*
 * Wraps a Go meter with no Java-visible fields: check takes a network name and returns a long, and
 * reset acts on the same Go object through refnum.
 */
package com.quarovo.core.mobile;

import go.Seq;

import java.util.Arrays;

// Java class com.quarovo.core.mobile.WifiMeter is a proxy for talking to a Go program.
public final class WifiMeter implements Seq.Proxy {
    static { Mobile.touch(); }
    
    private final int refnum;
    
    public WifiMeter(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __NewWifiMeter();

    /**
     * Creates a new Go meter and registers it with Seq; the int constructor adopts an existing
     * one.
     */
    public WifiMeter() {
        this.refnum = __NewWifiMeter();
        Seq.trackGoRef(this.refnum, this);
    }

    public native long check(String network);

    public native void reset();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WifiMeter)) {
            return false;
        }
        WifiMeter that = (WifiMeter)o;
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("WifiMeter").append("{");
        return b.append("}").toString();
    }
    
    /**
     * Raises the Go-side count before the reference is passed back to Go, then returns it.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
