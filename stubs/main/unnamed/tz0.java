// Stand-in for androidx.navigationevent's NavigationEventProcessor (obfuscated tz0): handlers newest first
// (e), inputs by priority, the gesture in progress (g -1, its handler f and source h) and the transition
// state (a).
package unnamed;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public final class tz0 {
    public final kr1 a;
    public final ArrayDeque<qz0> e = new ArrayDeque<>();
    public final LinkedHashMap<Object, Integer> inputs = new LinkedHashMap<>();
    public int g;
    public qz0 f;
    public sz0 h;
    public boolean hasHandlers;

    public tz0(kr1 state) { this.a = state; }

    public void a(PrefsStore dispatcher, Object input, int priority) { inputs.put(input, priority); }

    /** The handler that gets the next event: the newest one registered. */
    public qz0 c(int priority) { return e.peekFirst(); }

    public void b() { hasHandlers = !e.isEmpty(); }
}
