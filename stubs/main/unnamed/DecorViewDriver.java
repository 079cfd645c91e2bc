// Stand-in for androidx.activity's enableEdgeToEdge setup step: the window draws behind transparent
// system bars and the decor view no longer fits them.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public final class DecorViewDriver implements Runnable {
    public final WindowStyle style;
    public final RcsMessage statusBarStyle;
    public final RcsMessage navigationBarStyle;
    public final Activity activity;
    public final View decorView;

    public DecorViewDriver(WindowStyle style, RcsMessage statusBarStyle, RcsMessage navigationBarStyle, Activity activity, View decorView) {
        this.style = style;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.decorView = decorView;
    }

    /**
     * Unlike androidx.activity's enableEdgeToEdge, it sets no light or dark bar icons and no
     * cutout mode, and always turns navigation-bar contrast enforcement off.
     */
    @Override
    public void run() {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        window.setStatusBarColor(statusBarStyle.scrim);
        window.setNavigationBarColor(navigationBarStyle.scrim);
        if (Build.VERSION.SDK_INT >= 29) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
    }
}
