// Stand-in for Compose's MagnifierStyle (androidx.compose.foundation).
package unnamed;

public class MagnifierStyle {
    public static final MagnifierStyle DEFAULT = new MagnifierStyle();
}
