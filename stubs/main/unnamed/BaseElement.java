// Stand-in for a Compose element base class (EmptyBaseSubclass extends it).
package unnamed;

public class BaseElement {
}
