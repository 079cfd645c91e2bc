package unnamed;

/** Combines selectors: kind 1 accepts a route only when every selector does, other kinds when any does. */
public final class RouteFilterPredicate extends Selector {
    public final Selector[] selectors;
    public final byte kind;

    public RouteFilterPredicate(Selector[] selectors, byte kind) {
        this.selectors = selectors;
        this.kind = kind;
    }

    @Override
    public final boolean test(Route route) {
        for (Selector s : selectors) {
            if (s.test(route) != (kind == 1)) return kind != 1;
        }
        return kind == 1;
    }
}
