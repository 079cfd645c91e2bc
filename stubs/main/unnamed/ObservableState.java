// Stand-in for Compose's MutableState (androidx.compose.runtime) made with a policy: the renderer's MutableStateValue.
package unnamed;

public class ObservableState extends MutableStateValue<Object> {
    public ObservableState(Object value, Object policy) { super(value); }
}
