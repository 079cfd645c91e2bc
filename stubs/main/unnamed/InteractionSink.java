// Stand-in for Compose's MutableInteractionSource (androidx.compose.foundation.interaction).
package unnamed;

public class InteractionSink {
}
