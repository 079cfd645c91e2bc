// Stand-in for kotlin.jvm.functions.Function0 under renamed names: one no-argument call that implementers give as
// get or run; the others hand on to it.
package unnamed;

public interface Supplier extends kotlin.jvm.functions.Function0<Object> {
    default Object get() { return run(); }

    default Object run() { return get(); }

    default Object invoke() { return get(); }
}
