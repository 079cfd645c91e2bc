// Stand-in for androidx.activity's EdgeToEdge implementation base with a cutout mode to set (API 28+).
package unnamed;

import android.view.Window;

public abstract class BaseWindowStyler extends WindowStyle {
    @Override
    public abstract void applyWindowStyle(Window window);
}
