// Stand-in for androidx.navigationevent's NavigationEvent, renamed (no members called).
package unnamed;

public final class NavigationEvent {
}
