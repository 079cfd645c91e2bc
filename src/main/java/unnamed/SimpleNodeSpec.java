/*
 * Modifier element that creates a CallbackNode holding its callback. On update it puts its
 * callback on the existing node and invalidates that node.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class SimpleNodeSpec extends ModifierNodeElement {

    public final Function1 target;

    public SimpleNodeSpec(Function1 target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other)
            return true;

        if (!(other instanceof SimpleNodeSpec))
            return false;

        // The callbacks are compared by identity, so two distinct but equal function objects make
        // the specs unequal.
        return this.target == ((SimpleNodeSpec) other).target;
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final NodeInstance create() {
        return new CallbackNode(new NodeConfig(), target);
    }

    @Override
    public final void update(NodeInstance node) {
        CallbackNode callbackNode = (CallbackNode) node;
        callbackNode.callback = target;
        // The node is invalidated on every update, even when the callback is unchanged.
        callbackNode.invalidate();
    }
}
