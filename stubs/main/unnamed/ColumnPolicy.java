// Stand-in for Compose's Column measure policy: a vertical LinearLayout.
package unnamed;

import android.widget.LinearLayout;

public class ColumnPolicy extends LayoutPolicy {
    ColumnPolicy(int gravity, float spacing) { super(LinearLayout.VERTICAL, gravity, spacing); }
}
