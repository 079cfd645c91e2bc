// Stand-in for Compose's StateObject marker (androidx.compose.runtime.snapshots.StateObject).
package unnamed;

public interface StateRecordHolder {
}
