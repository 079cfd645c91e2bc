/*
 * Mirrors a Go result struct with a status, body, entry, error and ETag; Control.request returns
 * one. Each accessor reads or writes the Go value through refnum, and the no-argument constructor
 * makes an empty Go value.
 */
package com.quarovo.core.mobile;

import go.Seq;

import java.util.Arrays;

// Java class Response wraps a value of Go type Response
public final class Response implements Seq.Proxy {
    static { Mobile.touch(); }
    
    private final int refnum;
    
    /**
     * Adopts an existing Go reference instead of creating one.
     */
    public Response(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __New();

    public Response() {
        this.refnum = __New();
        Seq.trackGoRef(this.refnum, this);
    }

    public final native void setStatus(long v);

    public final native long getStatus();

    public final native void setBody(String v);

    public final native String getBody();

    public final native void setEntry(String v);

    public final native String getEntry();

    public final native void setError(String v);

    public final native String getError();

    public final native void setETag(String v);

    public final native String getETag();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Response)) {
            return false;
        }
        Response that = (Response)o;
        // Compares status by value and each string null-safely, all read fresh through native
        // getters.
        return (this.getStatus() == that.getStatus())
            && ((this.getBody() == null) ? (that.getBody() == null) : this.getBody().equals(that.getBody()))
            && ((this.getEntry() == null) ? (that.getEntry() == null) : this.getEntry().equals(that.getEntry()))
            && ((this.getError() == null) ? (that.getError() == null) : this.getError().equals(that.getError()))
            && ((this.getETag() == null) ? (that.getETag() == null) : this.getETag().equals(that.getETag()));
    }
    
    @Override public int hashCode() {
        // Status is boxed to Long here, so its hash is that of the long value; the order of the
        // array fixes the combined hash.
        return Arrays.hashCode(new Object[] {getStatus(), getBody(), getEntry(), getError(), getETag()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Response").append("{");
        b.append("Status:").append(getStatus()).append(",");
        b.append("Body:").append(getBody()).append(",");
        b.append("Entry:").append(getEntry()).append(",");
        b.append("Error:").append(getError()).append(",");
        b.append("ETag:").append(getETag()).append(",");
        // Yields e.g. Response{Status:200,Body:...,Entry:...,Error:null,ETag:...,} where a null
        // string prints as null.
        return b.append("}").toString();
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
}
