// Stand-in for Compose's PointerEventTimeoutCancellationException (the wait for a pointer event timed out).
package unnamed;

import java.util.concurrent.CancellationException;

public class PointerTimeoutException extends CancellationException {
    public PointerTimeoutException() {
    }

    public PointerTimeoutException(long timeMillis) {
        super("Timed out waiting for " + timeMillis + " ms");
    }
}
