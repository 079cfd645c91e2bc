// Stand-in for the session object Compose's platform text input starts for a view (AndroidPlatformTextInputSession
// pieces), renamed: it belongs to its binder.
package unnamed;

public final class SessionTask {
    public final ViewLifecycleBinder binder;
    public final int kind;

    public SessionTask(ViewLifecycleBinder binder, Void completion, int kind) {
        this.binder = binder;
        this.kind = kind;
    }
}
