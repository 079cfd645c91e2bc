// Stand-in for Compose's PressInteraction.Release.
package unnamed;

public class ReleaseEvent {
    public final Object press;

    public ReleaseEvent(Object press) { this.press = press; }
}
