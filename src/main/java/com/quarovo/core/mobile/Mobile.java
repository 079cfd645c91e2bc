/*
 * Holds package-level Go functions and constants, plus proxy classes that let Go implementations
 * of Store, Protector, Platform and DownloadListener be called from Java. Its static block calls
 * Seq.touch and the native _init when the class first loads, and the wrapper classes shown touch
 * Mobile from their own static blocks, so this setup runs before any of their native calls.
 */
package com.quarovo.core.mobile;

import go.Seq;

// Java class com.quarovo.core.mobile.Mobile is a proxy for talking to a Go program.
public abstract class Mobile {
    private Mobile() {} // uninstantiable
    
    /**
     * Does nothing itself; calling it makes the JVM initialize this class and run the static block
     * at the end.
     */
    public static void touch() {}
    
    public static native long mtu();
    
    /**
     * Distinct long codes 0 to 3, one per named Wifi level.
     */
    public static final long WifiUnknown = 0L;
    
    public static final long WifiGood = 1L;
    
    public static final long WifiFair = 2L;
    
    public static final long WifiPoor = 3L;
    
    public static final String TransportMemoryKey = "transport_memory";
    
    public static final String Version = "0.2.1";

    public static native KeyPair newKeyPair();

    public static native Control newControl(String stateDir, Store s);

    public static native void setMemoryLimitMB(long mb);

    public static native TransportMemory newTransportMemory(Store s);

    public static native Bypass newBypass(Platform platform);

    public static native Session newSession(Platform platform);

    public static native WifiMeter newWifiMeter();

    public static native boolean sameTunnel(String current, String wanted);

    public static native long renewDelayS(String certPEM, long minRemainS);

    public static native String publicKeyOf(String privateKeyBase64);
    
    /**
     * Wraps a Store whose methods run on the Go side: get and set are native and reach that value
     * through refnum, which the constructor registers with Seq.
     */
    public static final class proxyStore implements Seq.Proxy, Store {
        private final int refnum;
        
        public proxyStore(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        @Override public native String get(String name);

        @Override public native void set(String name, String value);
        
    }
    
    public static final class proxyProtector implements Seq.Proxy, Protector {
        private final int refnum;
        
        public proxyProtector(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        /**
         * Forwards the descriptor to the Go implementation and returns its answer.
         */
        @Override public native boolean protect(long fd);
        
    }
    
    public static final class proxyPlatform implements Seq.Proxy, Platform {
        private final int refnum;
        
        public proxyPlatform(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        @Override public native void log(long level, String line);

        @Override public native void onStatus(String statusJSON);

        @Override public native boolean protect(long fd);

        @Override public native String refreshConfig();
        
    }
    
    /**
     * Same shape as proxyStore, for DownloadListener callbacks implemented in Go.
     */
    public static final class proxyDownloadListener implements Seq.Proxy, DownloadListener {
        private final int refnum;
        
        public proxyDownloadListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        @Override public native void onProgress(long done, long total);
        
    }
    
    private static native void _init();
    static { Seq.touch(); _init(); }
}
