// Stand-in for Compose Material's AnchoredDragScope.
package unnamed;

public class SwipeScope {
}
