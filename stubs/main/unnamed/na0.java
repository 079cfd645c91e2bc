// Stand-in for kotlin.jvm.functions.Function2 under the Kotlin side's obfuscated name (g = invoke).
package unnamed;

public interface na0 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object a, Object b);

    @Override default Object invoke(Object a, Object b) { return g(a, b); }
}
