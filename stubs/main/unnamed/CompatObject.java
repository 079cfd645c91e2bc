// Stand-in for the pre-API-28 twin of PlatformObject (kind byte as built); noOpTicket is Compose's no-op
// prefetch handle, returned when nothing is scheduled.
package unnamed;

public final class CompatObject {
    public static final PrefetchTicket noOpTicket = new PrefetchTicket() {};
    public final byte kind;

    public CompatObject(byte kind) { this.kind = kind; }
}
