// Stand-in for a navigation-event input registered with a priority, renamed.
package unnamed;

public class PriorityNavigationInput extends NavigationEventInput {
}
