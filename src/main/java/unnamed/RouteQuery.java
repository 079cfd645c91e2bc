package unnamed;

/** A request for route suggestions (no filter of its own: the country goes with the task). */
public final class RouteQuery {
}
