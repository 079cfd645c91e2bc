// Stand-in for Compose's Snapshot.current/takeNestedSnapshot/enter for a read observer (the stand-in keeps the current one per thread).
package unnamed;

public class SnapshotRoots {
    static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();
    private static final SnapshotRoots ROOT = new SnapshotRoots(null);
    private final Object observer;

    public SnapshotRoots(Object observer) { this.observer = observer; }

    public static SnapshotRoots current() {
        Object c = CURRENT.get();
        return c instanceof SnapshotRoots ? (SnapshotRoots) c : ROOT;
    }

    public SnapshotRoots takeNested(Object observer) { return new SnapshotRoots(observer); }

    public Object enter() {
        Object previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public Object readObserver() { return observer; }

    /**
     * Empty, unlike Compose's Snapshot.dispose, which releases the snapshot.
     */
    public void dispose() {
    }
}
