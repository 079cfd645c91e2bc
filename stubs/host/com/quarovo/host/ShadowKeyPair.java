// Stand-in for the native core's KeyPair value (gomobile struct proxy): keeps the two fields.
package com.quarovo.host;

import com.quarovo.core.mobile.KeyPair;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps both keys in Java fields, where gomobile's proxy holds them in Go memory behind native
 * getters and setters.
 */
@Implements(KeyPair.class)
public class ShadowKeyPair {
    private String privateKey;
    private String publicKey;

    @Implementation protected static int __NewKeyPair() { return ShadowMobile.nextRefnum(); }
    @Implementation protected void setPrivateKey(String v) { privateKey = v; }
    @Implementation protected String getPrivateKey() { return privateKey; }
    @Implementation protected void setPublicKey(String v) { publicKey = v; }
    @Implementation protected String getPublicKey() { return publicKey; }
}
