// Stand-in for the owner a Compose SnapshotRecord points at.
package unnamed;

public class ListContent {
}
