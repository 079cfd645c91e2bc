// Stand-in for a holder of a Compose Modifier.Node (androidx.compose.ui).
package unnamed;

public class ModifierNodeHolderAlt {
    public ModifierNode node;
}
