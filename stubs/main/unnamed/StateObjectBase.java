// Stand-in for Compose's StateObjectImpl (a snapshot state object: records, policy, merge).
package unnamed;

public abstract class StateObjectBase implements StateValue<Object> {
    public abstract SnapshotPolicy getPolicy();

    public abstract StateRecord getFirstRecord();

    public abstract void setFirstRecord(StateRecord record);

    public abstract StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied);

    @Override public abstract Object getValue();

    public abstract void setValue(Object value);
}
