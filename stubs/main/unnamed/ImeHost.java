// Stand-in for the input-method host of a text field: the Android view the keyboard serves.
package unnamed;

import android.view.View;

public final class ImeHost {
    public final View view;

    public ImeHost(View view) { this.view = view; }
}
