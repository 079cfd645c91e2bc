// Stand-in for Compose's RememberObserver (androidx.compose.runtime), renamed: type only.
package unnamed;

public interface RememberObserver {
}
