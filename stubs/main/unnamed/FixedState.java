// Stand-in for Compose's immutable State (a value that never changes).
package unnamed;

public class FixedState<T> implements StateValue<T> {
    private final T value;

    public FixedState(T value) { this.value = value; }

    @Override
    public T getValue() { return value; }
}
