// Stand-in for a click-handler modifier element: a click listener on the view.
package unnamed;

public class OnClickElement extends ClickableElement {
    public OnClickElement(Object onClick) { super(null, null, false, true, null, null, onClick); }
}
