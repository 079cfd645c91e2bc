// Stand-in for Compose's WindowInsetsHolder: one holder per view (byView), whose systemBars follow the
// window insets the view's root receives.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsHolder {
    public static final WeakHashMap byView = new WeakHashMap();
    public final InsetsValue systemBars = new InsetsValue(WindowInsets.Type.systemBars(), "systemBars");

    @SuppressWarnings("unchecked")
    public static InsetsHolder current(View view) {
        synchronized (byView) {
            InsetsHolder holder = (InsetsHolder) byView.get(view);
            if (holder == null) {
                holder = new InsetsHolder();
                byView.put(view, holder);
                // Insets are read from the root only once, when the holder is created; Compose's
                // holder also listens for later insets changes.
                WindowInsets insets = view.getRootWindowInsets();
                if (insets != null) holder.update(insets);
            }
            return holder;
        }
    }

    public void update(WindowInsets insets) {
        systemBars.insets = insets.getInsets(systemBars.type);
    }
}
