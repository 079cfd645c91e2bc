// Stand-in for Compose's Interaction (androidx.compose.foundation.interaction), renamed.
package unnamed;

public interface Interaction {
}
