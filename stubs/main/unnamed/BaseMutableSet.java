// Stand-in for kotlin's AbstractMutableSet (kotlin.collections), renamed: hands on to the real one.
package unnamed;

public abstract class BaseMutableSet extends kotlin.collections.AbstractMutableSet {
}
