/*
 * Implements a two-argument callback against the slot table held by a ComposeOwner. Kind 0 binds a
 * node's table to the owner and applies the owner's policy. Kind 1 sets the table's parent
 * context. Any other kind installs a measure policy on a node. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind selects which slot-table action this callback performs
public final class ActionLambda implements Function2 {
    public final byte kind;
    public final ComposeOwner state;

    public ActionLambda(ComposeOwner owner, byte kind) {
        this.kind = kind;
        this.state = owner;
    }

    @Override
    public final Object invoke(Object nodeObject, Object argument) {
        switch (this.kind) {
            case 0:
                LayoutNodeOwner node = (LayoutNodeOwner) nodeObject;
                AndroidIdProvider policy = this.state.slotPolicy;
                SlotTable slotTable = node.slotTable;
                // A node gets its slot table lazily on first use and keeps it, so later calls with
                // the same node reuse that table.
                if (slotTable == null) {
                    slotTable = new SlotTable(node, policy);
                    node.slotTable = slotTable;
                }
                // The owner must point at this table before refresh, because requireSlotTable
                // reads the owner's field.
                this.state.slotTable = slotTable;
                this.state.requireSlotTable().refresh();
                SlotTable table = this.state.requireSlotTable();
                // Only a policy that differs from the table's current one resets the table and
                // remeasures its root; the same policy leaves the table untouched.
                if (table.slotPolicy != policy) {
                    table.slotPolicy = policy;
                    table.reset(false);
                    LayoutNodeOwner.requestRemeasure(table.root, false, 7);
                    break;
                }
                break;
            case 1:
                ParentContext parent = (ParentContext) argument;
                this.state.requireSlotTable().parent = parent;
                break;
            default:
                // Any kind other than 0 or 1 ends up here. The measure policy captures the table,
                // the emitter and the table's label as they are at call time.
                LayoutNodeOwner target = (LayoutNodeOwner) nodeObject;
                Function2 emitter = (Function2) argument;
                SlotTable current = this.state.requireSlotTable();
                String label = current.label;
                target.setMeasurePolicy(new SlotMeasurePolicy(current, emitter, label));
                break;
        }
        return Unit.INSTANCE;
    }
}
