// Stand-in for Compose's PlatformMagnifierFactory interface (androidx.compose.foundation).
package unnamed;

public interface MagnifierFactory {
    boolean supportsMagnifier();
    MagnifierHandle createMagnifier(android.view.View view, boolean platformMagnifierEnabled, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float initialZoom);
}
