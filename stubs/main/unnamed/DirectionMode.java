// Stand-in for Compose's LayoutDirection as a text style resolves it.
package unnamed;

public class DirectionMode {
}
