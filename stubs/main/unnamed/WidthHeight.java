// Stand-in for Compose's IntrinsicWidthHeight (androidx.compose.ui.layout).
package unnamed;

public enum WidthHeight { Width, Height }
