// Stand-in for Compose's MutableState as made by mutableStateOf/collectAsState: the class of every state object
// of the renderer, so it is also a BoolState, IntState and MutableStateValue (the same state's other names).
package unnamed;

public class StateRef<T> extends IntState<T> {
    public StateRef(T value) { super(value); }
}
