// Stand-in for Compose's DrawScope block (only used as a type).
package unnamed;

public class DrawScopeBlock {
}
