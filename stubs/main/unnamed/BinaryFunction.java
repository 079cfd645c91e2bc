// Stand-in for kotlin.jvm.functions.Function2 (a two-argument lambda) under a renamed name.
package unnamed;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
