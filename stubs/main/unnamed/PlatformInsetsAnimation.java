// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl30: wraps the platform animation.
package unnamed;

import android.view.WindowInsetsAnimation;

public final class PlatformInsetsAnimation extends InsetsAnimationImpl {
    public final WindowInsetsAnimation animation;

    public PlatformInsetsAnimation(WindowInsetsAnimation animation) { this.animation = animation; }
}
