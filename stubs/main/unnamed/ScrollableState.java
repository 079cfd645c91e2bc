// Stand-in for Compose's ScrollableState (only used as a type).
package unnamed;

public class ScrollableState {
}
