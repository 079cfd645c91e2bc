// Stand-in for Compose's pointer icon value passed to a hover-icon node.
package unnamed;

public class PointerIconSpec {
}
