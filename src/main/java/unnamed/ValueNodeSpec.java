/*
 * Modifier element that creates a ValueNode carrying its value. On update it copies the value into
 * the existing node and invalidates it, but only when the two values differ by equals.
 */
package unnamed;

final class ValueNodeSpec extends ModifierNodeElement {

    public final NodeValue value;

    public ValueNodeSpec(NodeValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueNodeSpec)) {
            return false;
        }
        return ((ValueNodeSpec) o).value.equals(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final NodeInstance create() {
        ValueNode node = new ValueNode();
        node.value = this.value;
        return node;
    }

    @Override
    public final void update(NodeInstance node) {
        ValueNode valueNode = (ValueNode) node;
        NodeValue current = valueNode.value;
        // Re-applying an equal value leaves the node untouched; a null current value counts as
        // different and is replaced.
        if (!this.value.equals(current)) {
            valueNode.value = this.value;
            valueNode.invalidate();
        }
    }
}
