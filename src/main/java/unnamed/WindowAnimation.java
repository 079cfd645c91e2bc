/*
 * Chooses the insets animation implementation by API level. From API 30 on, the platform
 * WindowInsetsAnimation is wrapped, and earlier levels use CompatInsetsAnimation.
 * setInsetsAnimationCallback follows the same split. A null callback on API 30 or later passes
 * null to the view, which clears any callback already registered there.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

public final class WindowAnimation
{
    public InsetsAnimationImpl impl;
    
    public WindowAnimation(final int type, final Interpolator interpolator, final long duration) {
        // impl is chosen once in the constructor and is not replaced by any code in this class.
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new PlatformInsetsAnimation(PlatformApi.newInsetsAnimation(type, interpolator, duration));
        }
        else {
            this.impl = new CompatInsetsAnimation(type, interpolator, duration);
        }
    }
    
    public static void setInsetsAnimationCallback(final View view, final InsetsAnimationCallback callback) {
        if (Build.VERSION.SDK_INT >= 30) {
            PlatformInsetsCallback platformCallback;
            if (callback != null) {
                platformCallback = new PlatformInsetsCallback(callback);
            }
            else {
                platformCallback = null;
            }
            view.setWindowInsetsAnimationCallback(platformCallback);
            return;
        }
        CompatInsetsAnimation.setCallback(view, callback);
    }
}
