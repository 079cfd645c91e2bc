// Stand-in for Compose's snapshot-flow manager that serves several channels.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiChannelManager extends ObservationManager {
    public final Map<Object, List<Object>> subscriptions = new HashMap<>();

    public void add(Object channel, Object value) {
        List<Object> list = subscriptions.get(channel);
        if (list == null) subscriptions.put(channel, list = new ArrayList<>());
        list.add(value);
    }
}
