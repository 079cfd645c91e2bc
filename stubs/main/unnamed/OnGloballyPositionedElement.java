// Stand-in for Compose's onGloballyPositioned element: the plain renderer computes no positions to report.
package unnamed;

public class OnGloballyPositionedElement extends UiModifier {
    public OnGloballyPositionedElement(Callback0 callback, Object interactionSource) {}
}
