// Stand-in for Compose's snapshot-flow manager that serves one channel.
package unnamed;

public class SingleChannelManager extends ObservationManager {
    public Object channel;
    public ValueCollection subscriptions;
    public Object single;

    public void dispose() {
        channel = null;
        subscriptions = null;
        single = null;
    }
}
