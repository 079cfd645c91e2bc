// Stand-in for Compose's MutableState<T> (androidx.compose.runtime), renamed.
package unnamed;

public interface MutableValue<T> {
    T getValue();

    void setValue(T value);
}
