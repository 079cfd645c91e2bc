// Stand-in for an androidx observer host that defers one action (`pendingAction`) until it is run.
package unnamed;

public final class ObserverHost {
    public PendingAction pendingAction;

    public interface PendingAction { void execute(); }
}
