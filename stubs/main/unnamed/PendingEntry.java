// Stand-in for a pending Compose interaction (a start still waiting for its stop).
package unnamed;

public class PendingEntry {
}
