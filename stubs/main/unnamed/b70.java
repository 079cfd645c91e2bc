// Stand-in for Compose's FloatDecayAnimationSpec-side source the float spec list is built from (obfuscated b70; no members called).
package unnamed;

public interface b70 {
}
