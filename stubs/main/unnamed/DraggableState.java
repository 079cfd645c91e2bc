// Stand-in for Compose's DraggableState (only used as a type).
package unnamed;

public class DraggableState {
}
