// Stand-in for Compose's SnapshotMutableState as the saveable check sees it (a = its policy, value).
package unnamed;

public class bq1 {
    public Object value, policy;

    public Object a() { return policy; }
}
