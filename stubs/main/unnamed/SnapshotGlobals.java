// Stand-in for Compose's snapshot globals (the sync lock) under another renamed name: the same as Snapshots.
package unnamed;

public final class SnapshotGlobals extends Snapshots {
}
