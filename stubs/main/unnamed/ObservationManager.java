// Stand-in for Compose's snapshot-flow subscription manager (read observer per channel, begin/commit around a run).
package unnamed;

public class ObservationManager {
    public Object observerFor(Object channel) { return null; }

    public void begin(Object channel) {
    }

    public void commit() {
    }
}
