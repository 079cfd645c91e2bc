// Stand-in for the coroutine scope an undelivered-element handler runs in.
package unnamed;

public class UndeliveredElementScope {
}
