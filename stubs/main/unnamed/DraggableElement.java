// Stand-in for Compose's draggable modifier element: drags need pointer input, which the plain renderer's views
// do not turn into drag deltas, so it records nothing.
package unnamed;

public class DraggableElement extends UiModifier {
    public DraggableElement(Object source, Object state, Object orientation) {}
}
