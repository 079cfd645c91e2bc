// Stand-in for Compose's gesture axis (androidx.compose.foundation.gestures.Orientation).
package unnamed;

public enum Axis { Horizontal, Vertical }
