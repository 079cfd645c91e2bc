// Stand-in for Compose's SpringSpec with default parameters.
package unnamed;

public class Spring implements SpecKind {
}
