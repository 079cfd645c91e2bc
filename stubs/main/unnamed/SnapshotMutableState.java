// Stand-in for Compose's SnapshotMutableState as the saveable check sees it (its value and policy).
package unnamed;

public class SnapshotMutableState {
    public Object value, policy;

    public Object getPolicy() { return policy; }
}
