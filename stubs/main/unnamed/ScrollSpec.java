// Stand-in for a Compose scroll state value held by an ElementNode.
package unnamed;

public class ScrollSpec {
}
