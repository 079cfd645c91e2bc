// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl30.ProxyCallback: hands platform progress on.
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * Only progress is forwarded; androidx's proxy also relays prepare, start and end.
 */
public final class PlatformInsetsCallback extends WindowInsetsAnimation.Callback {
    public final InsetsAnimationCallback callback;

    public PlatformInsetsCallback(InsetsAnimationCallback callback) {
        super(DISPATCH_MODE_STOP);
        this.callback = callback;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
        return callback.onProgress(WindowInsetsHolder.of(null, insets), running).toWindowInsets();
    }
}
