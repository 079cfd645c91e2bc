// Stand-in for Compose's SnapshotKt helpers (currentSnapshot, readable, writableRecord, notifyWrite, lock) with one
// global snapshot: a state's first record is the one read and written, and a write schedules one recomposition
// of the root on the main looper.
package unnamed;

public class Snapshots {
    public static final Object lock = new Object();
    static final RootSnapshot global = new RootSnapshot();

    public static Snapshot current() { return global; }

    public static StateRecord readable(StateRecord record, Object state) { return record; }

    public static StateRecord firstRecord(StateRecord record) { return record; }

    public static StateRecord writable(StateRecord record, Object state, Snapshot snapshot, StateRecord current) { return record; }

    public static void notifyWrite(Snapshot snapshot, Object state) { UiComposer.invalidate(); }
}
