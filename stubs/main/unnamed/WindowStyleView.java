// Stand-in for the hidden marker view androidx.activity's edge-to-edge setup keeps in the decor view;
// it re-applies the bar setup when the configuration (e.g. dark mode) changes.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class WindowStyleView extends View {
    public final DecorViewDriver driver;

    public WindowStyleView(DecorViewDriver driver, Context context) {
        super(context);
        this.driver = driver;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        driver.run();
    }
}
