// Stand-in for Compose's OverscrollEffect (only used as a type).
package unnamed;

public class OverscrollEffect {
}
