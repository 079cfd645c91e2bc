// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

public interface InsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
