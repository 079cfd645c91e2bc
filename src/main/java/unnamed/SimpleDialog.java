/*
 * Reads the app's version name from the package manager and shows it under the app name in a
 * padded column. An OK button calls close.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.quarovo.vpn.R;
import kotlin.jvm.functions.Function0;

/** The about dialog opened from the settings: the app's name and version, closed with OK. */
public final class SimpleDialog {
    public static void render(Function0 close, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidLocals.context);
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        // version is assigned in two branches, so it is copied into a single-assignment local that
        // the content lambda can capture.
        String shown = version;
        ScreenKit.column(composer, new PaddingElement(24, 24, 24, 24), () -> {
            ScreenKit.text(composer, context.getString(R.string.app_name), 20, true);
            if (shown != null) ScreenKit.text(composer, "Version " + shown, 14, false);
            ScreenKit.button(composer, "OK", close);
        });
    }
}
