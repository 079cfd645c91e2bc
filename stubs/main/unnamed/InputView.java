// Stand-in for the view an input connection is opened on.
package unnamed;

import android.view.View;

public final class InputView {
    public final View view;

    public InputView(View view) { this.view = view; }
}
