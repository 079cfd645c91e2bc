package unnamed;

import android.view.ViewGroup;

/** The layout parameters the activity's content view is set with. */
public final class LayoutParamsDefaults {
    public static final ViewGroup.LayoutParams DEFAULT =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
