// Stand-in for Compose's mutableStateOf.
package unnamed;

public final class StateFactory {
    public static StateRef mutableStateOf(Object value) { return new StateRef(value); }
}
