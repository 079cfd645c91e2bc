// Stand-in for a Compose DrawModifierNode (androidx.compose.ui.node).
package unnamed;

public class DrawNodeHolder extends ModifierNode {
}
