// Stand-in for Compose's FlingBehavior (only used as a type).
package unnamed;

public class FlingBehavior {
}
