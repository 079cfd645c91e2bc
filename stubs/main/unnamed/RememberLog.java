// Stand-in for Compose's RememberManager (androidx.compose.runtime), renamed: collects the remembered values that
// leave the composition.
package unnamed;

public interface RememberLog {
    void recordRemoval(RememberObserver observer);
}
