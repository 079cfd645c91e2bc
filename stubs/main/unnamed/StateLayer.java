// Stand-in for Compose's ripple StateLayer, renamed: keeps the hover/focus/drag interactions in effect (an ending
// interaction removes the one it ends).
package unnamed;

import java.util.ArrayList;

public final class StateLayer {
    public final Object bounded;
    public final Object rippleAlpha;
    public final ArrayList<Object> interactions = new ArrayList<>();

    public StateLayer(Object bounded, Object rippleAlpha) {
        this.bounded = bounded;
        this.rippleAlpha = rippleAlpha;
    }

    public void handleInteraction(Interaction interaction, kotlinx.coroutines.CoroutineScope scope) {
        if (interaction instanceof HoverExit) interactions.remove(((HoverExit) interaction).enter);
        else if (interaction instanceof HoverCancel) interactions.remove(((HoverCancel) interaction).enter());
        else interactions.add(interaction);
    }
}
