// Stand-in for Compose's MutatorMutex (the current mutator slot and the lock).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class GuardedSlot {
    public final Mutex mutex = MutexKt.Mutex(false);
    public final AtomicReference<Object> ref = new AtomicReference<>();

    public void install(Object mutator) { ref.set(mutator); }
}
