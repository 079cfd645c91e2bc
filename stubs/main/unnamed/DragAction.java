// Stand-in for Compose Material's AnchoredDragScope block type.
package unnamed;

public interface DragAction {
}
