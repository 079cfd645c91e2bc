// Stand-in for androidx.core's WindowInsetsCompat.Impl20: the platform insets, the root view's visible
// insets and system-bar appearance; subclasses answer the display-cutout calls.
package unnamed;

import android.view.WindowInsets;

public abstract class BaseWindowInsets {
    public final WindowInsetsHolder holder;
    public final WindowInsets platformInsets;
    public Object visibleInsets;
    public int visibility;

    public BaseWindowInsets(WindowInsetsHolder holder, WindowInsets insets) {
        this.holder = holder;
        this.platformInsets = insets;
    }

    public abstract WindowInsetsHolder consumeDisplayCutout();

    public abstract CutoutInfo getDisplayCutout();
}
