// Stand-in for Compose's composed clickable element: a click listener on the view.
package unnamed;

import kotlin.jvm.functions.Function0;

public class ComposedClickableElement extends ClickableElement {
    public ComposedClickableElement(Void indication, boolean enabled, String label, Object role, Function0 onClick) { super(null, null, false, enabled, label, role, onClick); }
}
