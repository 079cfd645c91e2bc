// Stand-in for Compose's colour space ids (androidx.compose.ui.graphics.colorspace).
package unnamed;

public final class ColorConstants {
    public static final int DEFAULT_ID = 0;
}
