// Stand-in for kotlinx-coroutines' slot that holds the current job of a serialized launcher, renamed.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class JobSlot {
    public final AtomicReference current = new AtomicReference();
}
