// Stand-in for the native core's Response value (gomobile struct proxy): keeps the five fields.
package com.quarovo.host;

import com.quarovo.core.mobile.Response;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Holds the five fields in Java, starting at zero and empty strings, and takes its reference
 * number from a Java counter rather than from Go.
 */
@Implements(Response.class)
public class ShadowResponse {
    private long status;
    private String body = "";
    private String entry = "";
    private String error = "";
    private String etag = "";

    @Implementation protected static int __New() { return ShadowMobile.nextRefnum(); }
    @Implementation protected void setStatus(long v) { status = v; }
    @Implementation protected long getStatus() { return status; }
    @Implementation protected void setBody(String v) { body = v; }
    @Implementation protected String getBody() { return body; }
    @Implementation protected void setEntry(String v) { entry = v; }
    @Implementation protected String getEntry() { return entry; }
    @Implementation protected void setError(String v) { error = v; }
    @Implementation protected String getError() { return error; }
    @Implementation protected void setETag(String v) { etag = v; }
    @Implementation protected String getETag() { return etag; }
}
