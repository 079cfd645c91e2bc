// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (kind byte as built): the view it controls.
package unnamed;

import android.view.View;

public final class ControllerObject {
    public Object view;
    public final byte kind;

    public ControllerObject(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }
}
