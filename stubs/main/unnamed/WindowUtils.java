// Stand-in for androidx.activity's EdgeToEdgeApi28 cutout step: lays the window out into short-edge cutouts.
package unnamed;

import android.view.WindowManager;

public final class WindowUtils {
    public static void applyParams(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
