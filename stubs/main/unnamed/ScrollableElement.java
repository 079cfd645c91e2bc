// Stand-in for Compose's scrollable modifier element: scrolling needs drag deltas, which the plain renderer's
// views do not produce, so it records nothing.
package unnamed;

public class ScrollableElement extends UiModifier {
    public ScrollableElement(Object overscroll, Object spec, Object fling, Object source, Object orientation, Object state, boolean enabled,
               boolean reverse) {}
}
