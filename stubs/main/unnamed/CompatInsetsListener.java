// Stand-in for androidx.core's ViewCompat listener adapter: hands platform insets to an InsetsListener.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class CompatInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsListener listener;

    public CompatInsetsListener(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return listener.onApplyWindowInsets(v, WindowInsetsHolder.of(v, insets)).toWindowInsets();
    }
}
