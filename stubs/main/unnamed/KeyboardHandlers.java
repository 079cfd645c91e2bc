// Stand-in for Compose's KeyboardActions (androidx.compose.foundation.text).
package unnamed;

public class KeyboardHandlers {
}
