// Stand-in for Compose's queued prefetch request (premeasure flag and handle).
package unnamed;

public class QueuedPrefetch {
    public final int premeasure;
    public final Object request;

    public QueuedPrefetch(int premeasure, Object request) {
        this.premeasure = premeasure;
        this.request = request;
    }
}
