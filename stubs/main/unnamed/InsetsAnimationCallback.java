// Stand-in for androidx.core's WindowInsetsAnimationCompat.Callback: told the insets while an animation runs.
package unnamed;

import java.util.List;

public abstract class InsetsAnimationCallback {
    public abstract WindowInsetsHolder onProgress(WindowInsetsHolder insets, List running);
}
