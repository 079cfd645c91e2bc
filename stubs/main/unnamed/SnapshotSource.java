// Stand-in for a Compose snapshot source wrapped by SnapshotWrapper.
package unnamed;

public class SnapshotSource {
}
