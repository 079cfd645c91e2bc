// Stand-in for gomobile's support class go.Seq (the bridge between Java proxies and Go objects).
// No native library is loaded: the proxies' native methods are given behaviour by the Robolectric
// shadows in stubs/host. It keeps the table of Go references that the proxies register.
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {
    /** A Java object that stands for an object living on the other side. */
    public interface Proxy {
        int incRefnum();
    }

    private static final Map<Integer, Proxy> goRefs = new HashMap<>();
    private static final Map<Integer, Integer> goRefCounts = new HashMap<>();

    private Seq() {}

    /** Forces this class's initialization; there is nothing else to set up. */
    public static void touch() {}

    public static synchronized void trackGoRef(int refnum, Proxy proxy) {
        goRefs.put(refnum, proxy);
    }

    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        goRefs.put(refnum, proxy);
        goRefCounts.merge(refnum, 1, Integer::sum);
    }
}
