package unnamed;

import kotlin.jvm.functions.Function1;

/** A yes/no test on a route, usable wherever a one-argument predicate is taken. */
public abstract class Selector implements Function1<Object, Boolean> {
    public abstract boolean test(Route route);

    @Override public final Boolean invoke(Object route) { return test((Route) route); }
}
