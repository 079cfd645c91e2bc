// Stand-in for Compose's HoverInteraction.Enter, renamed.
package unnamed;

public class HoverEnter implements Interaction {
}
