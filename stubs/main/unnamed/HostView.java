// Stand-in for the androidx/Compose view host: the Android view it is attached to.
package unnamed;

import android.view.View;

public final class HostView {
    public final View view;

    public HostView(View view) { this.view = view; }
}
