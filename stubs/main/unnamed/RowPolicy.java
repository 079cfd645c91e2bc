// Stand-in for Compose's Row measure policy: a horizontal LinearLayout.
package unnamed;

import android.widget.LinearLayout;

public class RowPolicy extends LayoutPolicy {
    RowPolicy(int gravity, float spacing) { super(LinearLayout.HORIZONTAL, gravity, spacing); }
}
