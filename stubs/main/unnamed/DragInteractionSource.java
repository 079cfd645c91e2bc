// Stand-in for Compose's interaction source of draggable (only used as a type).
package unnamed;

public class DragInteractionSource {
}
