// Stand-in for the value type of a Compose swipeable state (the anchored value it starts at).
package unnamed;

public class AnchorValue {
}
