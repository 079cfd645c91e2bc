// Stand-in for a grab-bag of renamed Compose statics: the node updater (Updater.set), sp(), Spacer, the view-tree
// ViewModelStoreOwner lookup, WindowInsetsHolder.current(view) and setOf; plus the renderer's own emit of a leaf node.
package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ComposeNodes {
    public static Object findViewModelStoreOwner(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(com.quarovo.vpn.R.id.view_tree_view_model_store_owner);
            if (owner != null) return owner;
        }
        return null;
    }

    public static Set<String> setOf(String[] values) { return new LinkedHashSet<>(Arrays.asList(values)); }

    public static void set(NodeSetter setter, UiComposer composer, Object value) { setter.set(current(composer), value); }

    public static void reconcileHash(UiComposer composer) {}

    /** A font size in sp, packed like Compose's TextUnit (the float's bits, unit Sp). */
    public static long sp(int value) { return 1L << 32 | Float.floatToRawIntBits(value) & 0xFFFFFFFFL; }

    static float spValue(long size) { return size == 0L ? 0.0F : Float.intBitsToFloat((int) size); }

    public static InsetsHolder insetsFor(View view) { return InsetsHolder.current(view); }

    public static void spacer(UiComposer composer, Object modifier) { emit(composer, LayoutNodeFactory.constructor, modifier); }

    /** The node the composer is at (just created or reused). */
    static UiNode current(UiComposer composer) { return (UiNode) composer.currentNode(); }

    /**
     * Emits a node without children and returns it, for its caller to fill in. Like Compose's Text, Image and the
     * other leaf composables, each sits in a group of its own kind, so it never takes over a node of another kind.
     */
    static UiNode emit(UiComposer composer, NodeConstructor factory, Object modifier) {
        composer.startReplaceGroup(-1000 - factory.kind);
        composer.startReusableNode();
        if (composer.inserting) composer.createNode(factory);
        else composer.useNode();
        UiNode node = current(composer);
        node.modifier = modifier;
        composer.end(true);
        composer.end(false);
        return node;
    }
}
