package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The tunnel's routes: everything except the local networks, without loopback and multicast/reserved. */
public class RouteUtilsTest {
    static List<Route> tunnelRoutes() {
        List<Route> remaining = new ArrayList<>();
        remaining.add(new Route(0, 0L));
        for (Object range : RouteUtils.ranges) {
            List<Route> next = new ArrayList<>();
            for (Route r : remaining) next.addAll(RouteUtils.subtract(r, (Route) range));
            remaining = next;
        }
        RouteFilterPredicate filter = new RouteFilterPredicate(new Selector[]{new PrivateRangeFilter((byte) 11), new PrivateRangeFilter((byte) 12)}, (byte) 1);
        List<Route> kept = new ArrayList<>();
        for (Route r : remaining) if (filter.test(r)) kept.add(r);
        return kept;
    }

    static boolean covered(List<Route> routes, String address) {
        String[] p = address.split("\\.");
        long a = Long.parseLong(p[0]) << 24 | Long.parseLong(p[1]) << 16 | Long.parseLong(p[2]) << 8 | Long.parseLong(p[3]);
        for (Route r : routes) if (a >= r.base && a <= r.last()) return true;
        return false;
    }

    @Test
    public void localNetworksStayOffTheTunnel() {
        List<Route> routes = tunnelRoutes();
        assertTrue(covered(routes, "8.8.8.8"));
        assertTrue(covered(routes, "172.32.0.1"));
        assertFalse(covered(routes, "10.1.2.3"));
        assertFalse(covered(routes, "172.16.5.5"));
        assertFalse(covered(routes, "192.168.1.1"));
        assertFalse(covered(routes, "169.254.0.1"));
        assertFalse(covered(routes, "224.0.0.251"));
    }

    @Test
    public void subtractKeepsDisjointAndSplitsContaining() {
        Route r = new Route(8, 0x0B000000L);
        assertEquals(1, RouteUtils.subtract(r, new Route(8, 0x0A000000L)).size());
        assertEquals(0, RouteUtils.subtract(new Route(16, 0x0A010000L), new Route(8, 0x0A000000L)).size());
        assertEquals(8, RouteUtils.subtract(r, new Route(16, 0x0B000000L)).size());
        assertEquals("11.0.0.0", r.address());
    }
}
