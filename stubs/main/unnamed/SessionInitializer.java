// Stand-in for Compose's text-input session start lambda (kind as built): the request and the binder it
// starts a session on.
package unnamed;

public final class SessionInitializer {
    public final Object request;
    public final ViewLifecycleBinder binder;
    public final int kind;

    public SessionInitializer(Object request, ViewLifecycleBinder binder, int kind) {
        this.request = request;
        this.binder = binder;
        this.kind = kind;
    }
}
