// Stand-in for Compose's VisualTransformation (androidx.compose.ui.text.input).
package unnamed;

public class DisplayTransform {
}
