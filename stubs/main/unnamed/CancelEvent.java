// Stand-in for Compose's PressInteraction.Cancel.
package unnamed;

public class CancelEvent {
    public final Object press;

    public CancelEvent(Object press) { this.press = press; }
}
