// Stand-in for Compose's TextStyle (androidx.compose.ui.text.TextStyle).
package unnamed;

public class TextAppearance {
}
