// Stand-in for androidx.core's DisplayCutoutCompat: wraps the platform DisplayCutout.
package unnamed;

import android.view.DisplayCutout;

public final class CutoutInfo {
    public final DisplayCutout cutout;

    public CutoutInfo(DisplayCutout cutout) { this.cutout = cutout; }
}
