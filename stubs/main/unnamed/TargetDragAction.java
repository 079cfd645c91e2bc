// Stand-in for Compose Material's anchored drag block that also gets the target value.
package unnamed;

public interface TargetDragAction {
}
