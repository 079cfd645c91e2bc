package unnamed;

/** An IPv4 route: base address (unsigned 32 bits in a long) and prefix length. */
public final class Route {
    public final int prefix;
    public final long base;

    public Route(int prefix, long base) {
        this.prefix = prefix;
        this.base = base & RouteUtils.mask(prefix);
    }

    public final long last() { return base | (~RouteUtils.mask(prefix) & 0xFFFFFFFFL); }

    public final String address() {
        return ((base >> 24) & 255) + "." + ((base >> 16) & 255) + "." + ((base >> 8) & 255) + "." + (base & 255);
    }

    @Override public String toString() { return address() + "/" + prefix; }
}
