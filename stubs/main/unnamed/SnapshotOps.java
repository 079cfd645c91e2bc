// Stand-in for Compose's Snapshot.currentSnapshot/makeCurrentNonObservable/restoreNonObservable.
package unnamed;

public class SnapshotOps {
    public static SnapshotRoots currentSnapshot() { return SnapshotRoots.current(); }

    /**
     * Ignores snapshot; enters a new, observer-less one.
     */
    public static Object makeCurrentNonObservable(Object snapshot) { return new SnapshotRoots(null).enter(); }

    public static void restoreNonObservable(Object snapshot, Object previous, Object observer) { SnapshotRoots.CURRENT.set(previous); }
}
