/*
 * Wraps a Go object built over a host Store that answers which transport to prefer for a host,
 * records a host's transport with remember, and takes a JSON string in importLegacy. State lives
 * on the Go side and is reached through refnum.
 */
package com.quarovo.core.mobile;

import go.Seq;

import java.util.Arrays;

// Java class com.quarovo.core.mobile.TransportMemory is a proxy for talking to a Go program.
public final class TransportMemory implements Seq.Proxy {
    static { Mobile.touch(); }
    
    private final int refnum;
    
    public TransportMemory(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public TransportMemory(Store s) {
        this.refnum = __NewTransportMemory(s);
        Seq.trackGoRef(this.refnum, this);
    }
    
    private static native int __NewTransportMemory(Store s);

    public native String preferred(String host);

    public native void remember(String host, String transport);

    public native void importLegacy(String json);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TransportMemory)) {
            return false;
        }
        TransportMemory that = (TransportMemory)o;
        return true;
    }
    
    /**
     * Always 1, the hash of an empty array, since equals compares no fields.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TransportMemory").append("{");
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
