// Stand-in for Compose's HoverInteraction.Cancel-like ending interaction, renamed: enter() is the interaction it ends.
package unnamed;

public class HoverCancel implements Interaction {
    private final Object enter;

    public HoverCancel(Object enter) { this.enter = enter; }

    public Object enter() { return enter; }
}
