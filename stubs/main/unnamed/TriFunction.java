// Stand-in for kotlin.jvm.functions.Function3 (a three-argument lambda) under a renamed name.
package unnamed;

public interface TriFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
