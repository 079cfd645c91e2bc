/*
 * Keeps a DerivedValueNode's transform in step with the anchor callback this element holds. create
 * returns a node seeded with ObjectUtils.DEFAULT_VALUE and the callback; update installs a new
 * callback and, once the node has an input, recomputes the value and calls onValueChanged only
 * when the result differs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class AnchorModifierNode extends ModifierNodeElement {
    public final Function1 anchor;

    public AnchorModifierNode(Function1 anchor) {
        this.anchor = anchor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AnchorModifierNode) {
            // Callbacks are compared by reference, the same identity test update uses, so passing
            // the same callback instance again leaves the node untouched.
            return this.anchor == ((AnchorModifierNode) obj).anchor;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.anchor.hashCode();
    }

    @Override
    public final ModifierNode create() {
        DerivedValueNode node = new DerivedValueNode(ObjectUtils.DEFAULT_VALUE);
        node.transform = this.anchor;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        DerivedValueNode node = (DerivedValueNode) modifierNode;
        Function1 callback = this.anchor;
        if (node.transform != callback) {
            node.transform = callback;
            NodeInput input = node.input;
            if (input != null) {
                DerivedValue derived = (DerivedValue) callback.invoke(input);
                if (!Intrinsics.areEqual(derived, node.value)) {
                    node.value = derived;
                    node.onValueChanged();
                }
            }
        }
    }
}
