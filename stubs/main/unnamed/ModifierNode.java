// Stand-in for Compose's Modifier.Node (androidx.compose.ui.Modifier.Node): the base of the nodes a ModifierNodeElement creates.
package unnamed;

public class ModifierNode {
}
