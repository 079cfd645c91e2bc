// Stand-in for Compose's MutableState<T> (SnapshotMutableStateImpl with the structural-equality policy): writing a
// value not equal to the held one schedules one recomposition of the root (the one global snapshot).
// BoolState, IntState and StateRef are the same state under the renamed code's other names (subclasses).
package unnamed;

public class MutableStateValue<T> implements StateValue<T>, TrackedState, ReadableState {
    volatile T value;

    public MutableStateValue(T value) { this.value = value; }

    @Override public T getValue() { return value; }

    public void setValue(T value) {
        if (java.util.Objects.equals(this.value, value)) return;
        this.value = value;
        Snapshots.notifyWrite(Snapshots.current(), this);
    }

    @Override public String toString() { return "MutableState(value=" + value + ")"; }
}
