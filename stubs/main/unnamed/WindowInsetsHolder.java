// Stand-in for androidx.core's WindowInsetsCompat: wraps the platform WindowInsets (of(view, insets)).
package unnamed;

import android.view.WindowInsets;

/**
 * Ignores view; androidx copies root insets from it.
 */
public final class WindowInsetsHolder {
    public final WindowInsets insets;

    WindowInsetsHolder(WindowInsets insets) { this.insets = insets; }

    public static WindowInsetsHolder of(Object view, WindowInsets insets) {
        if (insets == null) throw new NullPointerException("insets");
        return new WindowInsetsHolder(insets);
    }

    public WindowInsets toWindowInsets() { return insets; }
}
