// Stand-in for Compose's GlobalSnapshot: the one snapshot of the renderer (id 1), current on every thread.
package unnamed;

public final class RootSnapshot extends Snapshot {
    RootSnapshot() { super(1L); }
}
