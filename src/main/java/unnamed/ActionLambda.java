package unnamed;

import kotlin.Unit;

// kind selects which slot-table action this callback performs
public final class ActionLambda implements EffectCallback {
    public final byte kind;
    public final ComposeOwner state;

    public ActionLambda(ComposeOwner owner, byte b) {
        this.kind = b;
        this.state = owner;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LayoutNodeOwner node = (LayoutNodeOwner) obj;
                ComposeOwner service = (ComposeOwner) obj2;
                AndroidIdProvider coroutineContext = this.state.slotPolicy;
                SlotTable slotTable = node.slotTable;
                // The node's slot table is created only once and then reused on later calls.
                if (slotTable == null) {
                    slotTable = new SlotTable(node, coroutineContext);
                    node.slotTable = slotTable;
                }
                this.state.slotTable = slotTable;
                this.state.requireSlotTable().refresh();
                SlotTable slotTable2 = this.state.requireSlotTable();
                // Policies are compared by identity; only a different instance resets the table
                // and requests a remeasure of its root.
                if (slotTable2.slotPolicy != coroutineContext) {
                    slotTable2.slotPolicy = coroutineContext;
                    slotTable2.reset(false);
                    LayoutNodeOwner.requestRemeasure(slotTable2.root, false, 7);
                    break;
                }
                break;
            case 1:
                LayoutNodeOwner node2 = (LayoutNodeOwner) obj;
                ParentContext parent = (ParentContext) obj2;
                // Kind 1 only swaps the parent context and leaves the table itself untouched.
                this.state.requireSlotTable().parent = parent;
                break;
            default:
                LayoutNodeOwner node3 = (LayoutNodeOwner) obj;
                EffectCallback emitter = (EffectCallback) obj2;
                SlotTable slotTable3 = this.state.requireSlotTable();
                String str = slotTable3.label;
                // The default kind builds a new measure policy from the current table, its label
                // and the given emitter.
                node3.setMeasurePolicy(new SlotMeasurePolicy(slotTable3, emitter, str));
                break;
        }
        return Unit.INSTANCE;
    }
}
