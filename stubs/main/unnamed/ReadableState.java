// Stand-in for Compose's State (androidx.compose.runtime.State).
package unnamed;

public interface ReadableState {
    Object getValue();
}
