// Stand-in for Compose's MutableState<Boolean>, renamed.
package unnamed;

public interface wy0 extends MutableValue<Object> {
}
