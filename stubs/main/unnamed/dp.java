// Stand-in for Compose's onGloballyPositioned element: the plain renderer computes no positions to report.
package unnamed;

public class dp extends UiModifier {
    public dp(Callback0 callback, Object interactionSource) {}
}
