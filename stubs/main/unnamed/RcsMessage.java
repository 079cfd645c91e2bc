// Stand-in for androidx.activity's SystemBarStyle (auto style): holds the app's dark-mode detector.
package unnamed;

import android.graphics.Color;

public final class RcsMessage {
    public final Object detectDarkMode;
    public final int scrim = Color.TRANSPARENT;

    public RcsMessage(Object detectDarkMode) { this.detectDarkMode = detectDarkMode; }
}
