// Stand-in for Compose's State<T> (androidx.compose.runtime): a value read during composition.
package unnamed;

public interface StateValue<T> {
    T getValue();
}
