// Stand-in for Compose's clickable modifier element: a click listener on the view.
package unnamed;

public class ClickableElement extends UiModifier {
    final boolean enabled;
    final String label;
    final Object onClick;

    public ClickableElement(Object interactionSource, Object indication, boolean focusable, boolean enabled, String label, Object role,
              Object onClick) {
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
    }

    @Override void applyTo(ViewLook look) {
        look.onClick = onClick;
        look.enabled = enabled;
    }
}
