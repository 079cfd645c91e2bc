// Stand-in for the value a Compose DerivedValueNode derives.
package unnamed;

public class DerivedValue {
}
