package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** IPv4 route arithmetic for the tunnel builder: the ranges kept off the tunnel and route subtraction. */
public final class RouteUtils {
    /** Local networks that stay on the device's own network: 10/8, 172.16/12, 192.168/16, 169.254/16. */
    public static final List ranges = Collections.unmodifiableList(Arrays.asList(
            new Route(8, 0x0A000000L), new Route(12, 0xAC100000L), new Route(16, 0xC0A80000L), new Route(16, 0xA9FE0000L)));

    static long mask(int prefix) {
        return prefix <= 0 ? 0L : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
    }

    static boolean contains(Route outer, Route inner) {
        return inner.prefix >= outer.prefix && (inner.base & mask(outer.prefix)) == outer.base;
    }

    /** The parts of route that lie outside range (route itself when they do not overlap). */
    public static List subtract(Route route, Route range) {
        ArrayList out = new ArrayList();
        if (contains(range, route)) return out;
        if (!contains(route, range)) {
            out.add(route);
            return out;
        }
        // Split route in halves until the range is reached, keeping the half that does not hold it.
        Route cur = route;
        while (cur.prefix < range.prefix) {
            int p = cur.prefix + 1;
            Route low = new Route(p, cur.base);
            Route high = new Route(p, cur.base | (1L << (32 - p)));
            if (contains(low, range)) {
                out.add(high);
                cur = low;
            } else {
                out.add(low);
                cur = high;
            }
        }
        return out;
    }
}
