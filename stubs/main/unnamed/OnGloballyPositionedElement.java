// Stand-in for Compose's onGloballyPositioned element: the plain renderer computes no positions to report.
package unnamed;

import kotlin.jvm.functions.Function0;

public class OnGloballyPositionedElement extends UiModifier {
    public OnGloballyPositionedElement(Function0 callback, Object interactionSource) {}
}
