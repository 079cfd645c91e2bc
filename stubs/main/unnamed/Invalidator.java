// Stand-in for a grab-bag of renamed statics: the view-tree SavedStateRegistryOwner lookup, Compose's
// mutableStateOf (stateOf, observe), TextStyle.resolveDefaults and the semantics invalidation of a modifier node.
package unnamed;

import android.view.View;

public final class Invalidator {
    public static Object findSavedStateRegistryOwner(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(com.quarovo.vpn.R.id.view_tree_saved_state_registry_owner);
            if (owner != null) return owner;
        }
        return null;
    }

    public static StateRef<Boolean> stateOf(boolean value) { return new StateRef<>(value); }

    public static ObservableState observe(Object value) { return new ObservableState(value, SnapshotPolicy.POLICY); }

    /** The plain renderer lays text out with Android's own defaults, so the style stays as given. */
    public static TextAppearance resolve(TextAppearance style, DirectionMode direction) { return style; }

    /** No semantics tree of its own: the views are rebuilt from the nodes at each composition. */
    public static void invalidateSemantics(Object node) {}
}
