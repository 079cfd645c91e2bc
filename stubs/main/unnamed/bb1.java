// Stand-in for Compose's HoverInteraction.Enter, renamed.
package unnamed;

public class bb1 implements oi0 {
}
