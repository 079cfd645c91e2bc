// Stand-in for Compose's PressInteraction, renamed.
package unnamed;

public class PressInteraction implements Interaction {
}
