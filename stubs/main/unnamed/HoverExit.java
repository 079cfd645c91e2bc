// Stand-in for Compose's HoverInteraction.Exit, renamed: enter is the Enter it ends.
package unnamed;

public class HoverExit implements Interaction {
    public final Object enter;

    public HoverExit(Object enter) { this.enter = enter; }
}
