// Stand-in for Compose's ripple node (RippleNode), renamed: hasValidSize = has a valid size, pendingPresses = press
// interactions queued until then, stateLayer = the state layer (made on first use), bounded, rippleAlpha = the
// ripple alpha; handlePress handles a press.
package unnamed;

public abstract class RippleNode {
    public boolean hasValidSize;
    public final Pending pendingPresses = new Pending();
    public StateLayer stateLayer;
    public Object bounded;
    public Object rippleAlpha;

    public abstract void handlePress(PressInteraction interaction);

    public static final class Pending extends java.util.ArrayList<Object> {
        public void enqueue(Object interaction) { add(interaction); }
    }
}
