// Stand-in for androidx.navigationevent's "in progress" transition state, renamed: the latest event.
package unnamed;

public final class NavigationInProgress {
    public final Object event;

    public NavigationInProgress(Object event) { this.event = event; }
}
