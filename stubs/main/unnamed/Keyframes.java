// Stand-in for Compose's KeyframesSpec.
package unnamed;

public class Keyframes implements SpecKind {
}
