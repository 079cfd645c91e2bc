// Stand-in for the androidx/Compose runnable posted to a focused view (kind 4 as built): shows the soft keyboard.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewTask implements Runnable {
    public final View view;
    public final byte kind;

    public ViewTask(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, 0);
    }
}
