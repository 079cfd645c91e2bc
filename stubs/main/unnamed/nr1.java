// Stand-in for Compose's ripple StateLayer, renamed: keeps the hover/focus/drag interactions in effect (an ending
// interaction removes the one it ends).
package unnamed;

import java.util.ArrayList;

public final class nr1 {
    public final Object bounded;
    public final Object rippleAlpha;
    public final ArrayList<Object> interactions = new ArrayList<>();

    public nr1(Object bounded, Object rippleAlpha) {
        this.bounded = bounded;
        this.rippleAlpha = rippleAlpha;
    }

    public void d(oi0 interaction, kotlinx.coroutines.CoroutineScope scope) {
        if (interaction instanceof cb1) interactions.remove(((cb1) interaction).a);
        else if (interaction instanceof ab1) interactions.remove(((ab1) interaction).a());
        else interactions.add(interaction);
    }
}
