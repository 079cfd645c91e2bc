// Stand-in for androidx.activity's EdgeToEdgeApi30: lays the window out into every cutout.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class WindowStyleApi30 extends WindowStyleApi29 {
    @Override
    public void applyWindowStyle(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
