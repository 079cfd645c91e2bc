// Stand-in for Compose's MutableState<Boolean> under a renamed name: the same state as MutableStateValue.
package unnamed;

public class BoolState<T> extends MutableStateValue<T> {
    public BoolState(T value) { super(value); }
}
