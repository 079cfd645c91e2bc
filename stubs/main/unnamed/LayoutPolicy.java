// Stand-in for Compose's MeasurePolicy: in the plain renderer it only says which Android group lays out the
// node's children (a box as FrameLayout, a row or column as LinearLayout), their gravity and spacing in dp.
// Policies of other layouts (subclasses made with the no-arg constructor) lay their children out as a column,
// centred across.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LayoutPolicy {
    static final int BOX = -1;
    final int orientation, gravity;
    final float spacing;

    public LayoutPolicy() { this(LinearLayout.VERTICAL, android.view.Gravity.CENTER_HORIZONTAL, 0.0F); }

    LayoutPolicy(int orientation, int gravity, float spacing) {
        this.orientation = orientation;
        this.gravity = gravity;
        this.spacing = spacing;
    }

    ViewGroup createGroup(Context context) {
        if (orientation == BOX) return new FillLayouts.FrameLayout(context);
        LinearLayout group = new FillLayouts.LinearLayout(context);
        group.setOrientation(orientation);
        if (gravity != -1) group.setGravity(gravity);
        return group;
    }

    /** Gravity given to children that set none (a box's content alignment). */
    int childGravity() { return orientation == BOX ? gravity : -1; }
}
