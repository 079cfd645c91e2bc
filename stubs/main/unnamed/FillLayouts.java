// Part of the plain Compose stand-in renderer: the Android groups of layout nodes (named as the classes they
// extend). A node with fillMaxWidth/Size takes all the room its parent offers (Compose's fill), even where the
// parent itself only wraps its content.
package unnamed;

import android.content.Context;
import android.view.View;

final class FillLayouts {
    static int fill(int spec, boolean fill) {
        return fill && View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST
                ? View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY) : spec;
    }

    static final class LinearLayout extends android.widget.LinearLayout {
        boolean fillWidth, fillHeight;

        LinearLayout(Context context) { super(context); }

        @Override protected void onMeasure(int width, int height) { super.onMeasure(fill(width, fillWidth), fill(height, fillHeight)); }
    }

    static final class FrameLayout extends android.widget.FrameLayout {
        boolean fillWidth, fillHeight;

        FrameLayout(Context context) { super(context); }

        @Override protected void onMeasure(int width, int height) { super.onMeasure(fill(width, fillWidth), fill(height, fillHeight)); }
    }
}
