// Stand-in for Compose's MutableIntState under a renamed name: the same state as MutableStateValue.
package unnamed;

public class IntState<T> extends BoolState<T> {
    public IntState(T value) { super(value); }

    public int getIntValue() { return ((Number) getValue()).intValue(); }
}
