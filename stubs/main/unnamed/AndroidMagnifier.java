// Stand-in for Compose's PlatformMagnifierImpl (androidx.compose.foundation): wraps android.widget.Magnifier.
package unnamed;

public class AndroidMagnifier extends MagnifierHandle {
    public final android.widget.Magnifier magnifier;
    public AndroidMagnifier(android.widget.Magnifier magnifier) { this.magnifier = magnifier; }
}
