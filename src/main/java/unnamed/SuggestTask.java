package unnamed;

import kotlin.jvm.functions.Function2;

/** Refreshes the route suggestions of a country in the background. */
public final class SuggestTask implements Function2 {
    public final RouteSuggestCache cache;
    public final RouteQuery query;
    public final String country;
    public final Object completion;

    public SuggestTask(RouteSuggestCache cache, RouteQuery query, String country, Object completion) {
        this.cache = cache;
        this.query = query;
        this.country = country;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Before the first tunnel the country is not known yet: the server picks it ("").
        cache.refresh(country != null ? country : "");
        return kotlin.Unit.INSTANCE;
    }
}
