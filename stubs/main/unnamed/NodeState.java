// Stand-in for a Compose node coordinator holding its scope entries.
package unnamed;

public class NodeState {
    public ObjectMap scopes;
}
