// Stand-in for kotlin.jvm.functions.Function2 as the decompiled lambdas see it: one two-argument call under three
// renamed names; each implementer overrides one of them and the others hand on to it.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface EffectCallback extends Function2<Object, Object, Object> {
    default Object invoke(Object a, Object b) { return apply(a, b); }

    default Object apply(Object a, Object b) { return accept(a, b); }

    default Object accept(Object a, Object b) { return invoke(a, b); }
}
