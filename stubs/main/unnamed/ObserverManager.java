// Stand-in for Compose's snapshot-flow observer registration (RunAndWatch): channels that get a change
// signal, unregistered one by one and all dropped on dispose.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverManager {
    public final CopyOnWriteArrayList<Object> channels = new CopyOnWriteArrayList<>();

    public void unregister(kotlinx.coroutines.channels.Channel channel) { channels.remove(channel); }

    public void dispose() { channels.clear(); }
}
