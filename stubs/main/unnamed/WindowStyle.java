// Stand-in for androidx.activity's EdgeToEdge implementation (EdgeToEdgeBase): below API 28 there is no
// display-cutout mode to adjust.
package unnamed;

import android.view.Window;

public class WindowStyle {
    public void applyWindowStyle(Window window) {
    }
}
