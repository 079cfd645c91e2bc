// Stand-in for a library's copy-on-write listener registry: the list is replaced under the lock, never changed.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListenerRegistry {
    public static final Object lock = new Object();
    public static List listeners = Collections.emptyList();
}
