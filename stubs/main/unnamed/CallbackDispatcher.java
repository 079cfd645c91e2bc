// Stand-in for androidx.emoji2's ListenerDispatcher: tells each callback the load ended (state 1
// succeeded, otherwise failed, with the error if any).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CallbackDispatcher implements Runnable {
    public final List<Object> callbacks;
    public final byte state;
    public final Throwable error;

    public CallbackDispatcher(Collection<?> callbacks, byte state, Throwable error) {
        this.callbacks = new ArrayList<>(callbacks);
        this.state = state;
        this.error = error;
    }

    @Override
    public void run() {
        for (Object callback : callbacks) {
            if (!(callback instanceof FontLoader.InitCallback)) continue;
            if (state == 1) ((FontLoader.InitCallback) callback).onInitialized();
            else ((FontLoader.InitCallback) callback).onFailed(error);
        }
    }
}
