// Stand-in for the value a Compose ValueNode holds.
package unnamed;

public class NodeValue {
}
