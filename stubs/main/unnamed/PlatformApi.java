// Stand-in for androidx.core's API 30 helper: hands on to the platform WindowInsetsAnimation.
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class PlatformApi {
    public static WindowInsetsAnimation newInsetsAnimation(int type, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(type, interpolator, duration);
    }
}
