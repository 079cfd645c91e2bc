// Stand-in for Compose's FloatDecayAnimationSpec-side source the float spec list is built from, renamed (no members called).
package unnamed;

public interface FloatDecaySpec {
}
