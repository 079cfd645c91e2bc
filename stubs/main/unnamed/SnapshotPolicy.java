// Stand-in for Compose's SnapshotMutationPolicy: the states of the renderer compare structurally (equals), so
// both renamed policies are the structural one.
package unnamed;

public final class SnapshotPolicy {
    public static final SnapshotPolicy POLICY = new SnapshotPolicy(), STATE_POLICY = POLICY;
}
