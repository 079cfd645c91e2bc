// Stand-in for Compose's text input source (androidx.compose.ui.text.input).
package unnamed;

public interface InputSource {
}
