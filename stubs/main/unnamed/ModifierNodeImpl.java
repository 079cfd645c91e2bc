// Stand-in for a Compose Modifier.Node implementation (androidx.compose.ui).
package unnamed;

public class ModifierNodeImpl extends ModifierNode {
}
