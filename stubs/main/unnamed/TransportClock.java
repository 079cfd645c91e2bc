// Stand-in for a Datatransport clock/source the runtime provider yields, renamed (no members called).
package unnamed;

public interface TransportClock {
}
