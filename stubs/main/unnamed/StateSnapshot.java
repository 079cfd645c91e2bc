// Stand-in for a Compose snapshot's saved state (merged with a copied state: first, second, label); restoreCurrent makes the given snapshot current again.
package unnamed;

public class StateSnapshot {
    public int first;
    public int second;
    public String label;

    public static void restoreCurrent(Object previous) { SnapshotRoots.CURRENT.set(previous); }
}
