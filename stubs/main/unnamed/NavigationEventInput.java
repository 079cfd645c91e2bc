// Stand-in for androidx.navigationevent's NavigationEventInput, renamed: a source of back events.
package unnamed;

public class NavigationEventInput {
}
