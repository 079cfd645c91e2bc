// Stand-in for the input a Compose DerivedValueNode derives its value from.
package unnamed;

public class NodeInput {
}
