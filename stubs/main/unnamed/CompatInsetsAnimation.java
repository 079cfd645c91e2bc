// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl21 (below API 30): the animation values are
// kept here, and a callback is told each insets change the view receives.
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.quarovo.vpn.R;

import java.util.Collections;

public final class CompatInsetsAnimation extends InsetsAnimationImpl {
    final int type;
    final Interpolator interpolator;
    final long duration;

    public CompatInsetsAnimation(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public static void setCallback(View view, InsetsAnimationCallback callback) {
        // Unlike androidx, no animator runs and onPrepare, onStart and onEnd never fire: each
        // insets pass goes straight to onProgress with no animations.
        View.OnApplyWindowInsetsListener listener = callback == null ? null : (v, insets) -> {
            WindowInsets result = callback.onProgress(WindowInsetsHolder.of(v, insets), Collections.emptyList()).toWindowInsets();
            return v.onApplyWindowInsets(result);
        };
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        if (view.getTag(R.id.tag_on_apply_window_listener) == null) view.setOnApplyWindowInsetsListener(listener);
    }
}
