// Stand-in for androidx.navigationevent's NavigationEventProcessor, renamed: handlers newest first, inputs by
// priority, the gesture in progress (gestureState -1, its gestureHandler and gestureSource) and the transition
// state (state).
package unnamed;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class NavigationEventProcessor {
    public final MutableStateFlow state;
    public final ArrayDeque<NavigationEventHandler> handlers = new ArrayDeque<>();
    public final LinkedHashMap<Object, Integer> inputs = new LinkedHashMap<>();
    public int gestureState;
    public NavigationEventHandler gestureHandler;
    public NavigationEventInput gestureSource;
    public boolean hasHandlers;

    public NavigationEventProcessor(MutableStateFlow state) { this.state = state; }

    public void addInput(PrefsStore dispatcher, Object input, int priority) { inputs.put(input, priority); }

    /** The handler that gets the next event: the newest one registered. */
    public NavigationEventHandler handlerFor(int priority) { return handlers.peekFirst(); }

    public void updateHasHandlers() { hasHandlers = !handlers.isEmpty(); }
}
