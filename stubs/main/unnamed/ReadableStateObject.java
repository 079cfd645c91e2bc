// Stand-in for Compose's State marker of a snapshot state object (androidx.compose.runtime.State).
package unnamed;

public interface ReadableStateObject {
}
