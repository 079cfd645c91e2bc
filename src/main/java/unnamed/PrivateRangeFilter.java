package unnamed;

/** Keeps a route off the tunnel when it lies in loopback 127/8 (kind 11) or multicast/reserved 224/3 (kind 12). */
public final class PrivateRangeFilter extends Selector {
    public final byte kind;

    public PrivateRangeFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Route route) {
        switch (kind) {
            case 11:
                return !RouteUtils.contains(new Route(8, 0x7F000000L), route);
            default:
                return !RouteUtils.contains(new Route(3, 0xE0000000L), route);
        }
    }
}
