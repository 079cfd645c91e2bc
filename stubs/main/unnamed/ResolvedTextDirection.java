// Stand-in for Compose's ResolvedTextDirection (androidx.compose.ui.text.style).
package unnamed;

public class ResolvedTextDirection {
}
