/*
 * Mirrors a Go struct with two string fields; each getter and setter reads or writes the Go value
 * directly through refnum, so no field is cached in Java.
 */
package com.quarovo.core.mobile;

import go.Seq;

import java.util.Arrays;

// Java class KeyPair wraps a value of Go type KeyPair
public final class KeyPair implements Seq.Proxy {
    static { Mobile.touch(); }
    
    private final int refnum;
    
    public KeyPair(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __NewKeyPair();

    /**
     * Creates a fresh Go value and registers it with Seq; the int constructor instead adopts an
     * existing reference.
     */
    public KeyPair() {
        this.refnum = __NewKeyPair();
        Seq.trackGoRef(this.refnum, this);
    }

    public final native void setPrivateKey(String v);

    public final native String getPrivateKey();

    public final native void setPublicKey(String v);

    public final native String getPublicKey();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof KeyPair)) {
            return false;
        }
        KeyPair that = (KeyPair)o;
        // Compares field by field through native getters, treating two nulls as equal, so the
        // result reflects the Go values at the moment of the call.
        return ((this.getPrivateKey() == null) ? (that.getPrivateKey() == null) : this.getPrivateKey().equals(that.getPrivateKey()))
            && ((this.getPublicKey() == null) ? (that.getPublicKey() == null) : this.getPublicKey().equals(that.getPublicKey()));
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getPrivateKey(), getPublicKey()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("KeyPair").append("{");
        b.append("PrivateKey:").append(getPrivateKey()).append(",");
        b.append("PublicKey:").append(getPublicKey()).append(",");
        // Yields e.g. KeyPair{PrivateKey:a,PublicKey:b,} with a trailing comma after the last
        // field.
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
