// Stand-in for Compose's PlatformMagnifier (androidx.compose.foundation): a shown magnifier.
package unnamed;

public class MagnifierHandle {
}
