// Stand-in for a Compose pointer-input handler's queue of pending await requests (a MutableVector), renamed.
package unnamed;

public final class RequestQueue {
    public final Buffer items = new Buffer();
}
