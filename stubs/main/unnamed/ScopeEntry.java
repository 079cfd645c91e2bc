// Stand-in for a Compose scope entry kept per key on a NodeState.
package unnamed;

public class ScopeEntry {
    public final NodeState owner;
    public boolean pending = true;
    public ScopeEntry(NodeState owner) { this.owner = owner; }
}
