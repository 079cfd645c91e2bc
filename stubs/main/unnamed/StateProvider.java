// Stand-in for Compose's SnapshotMutableState marker (androidx.compose.runtime.snapshots).
package unnamed;

public interface StateProvider {
}
