// Stand-in for Compose's MutableInteractionSource: the plain renderer's views send no press interactions to it.
package unnamed;

public class PressInteractions {
}
