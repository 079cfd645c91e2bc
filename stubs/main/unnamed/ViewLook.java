// Part of the plain Compose stand-in renderer (no Compose library): what a node's modifier chain asks of its
// Android view (padding, size, weight, alignment, background, border, alpha, click). Android does the layout.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ViewLook {
    final View view;
    final float dp;
    final int[] margin = new int[4], padding = new int[4];
    boolean drawn, fillWidth, fillHeight;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT, gravity = -1;
    float weight, radius;
    int[] colors;
    int strokeWidth, strokeColor;
    Object onClick;
    boolean enabled = true;
    String description;

    ViewLook(View view) {
        this.view = view;
        dp = view.getResources().getDisplayMetrics().density;
    }

    int px(float v) { return Math.round(v * dp); }

    /** Padding before any background is room around the view, after it room inside. */
    void pad(float start, float top, float end, float bottom) {
        int[] to = drawn ? padding : margin;
        to[0] += px(start); to[1] += px(top); to[2] += px(end); to[3] += px(bottom);
    }

    void size(float w, float h) {
        if (w >= 0 && width == ViewGroup.LayoutParams.WRAP_CONTENT) width = px(w);
        if (h >= 0 && height == ViewGroup.LayoutParams.WRAP_CONTENT) height = px(h);
    }

    void paint(int[] argb) {
        drawn = true;
        colors = argb;
    }

    void shape(float radiusDp) { radius = radiusDp < 0 ? 10000 : px(radiusDp); }

    /** Sets what does not depend on the parent on the view. */
    void finish() {
        if (view instanceof FillLayouts.LinearLayout) {
            ((FillLayouts.LinearLayout) view).fillWidth = fillWidth;
            ((FillLayouts.LinearLayout) view).fillHeight = fillHeight;
        } else if (view instanceof FillLayouts.FrameLayout) {
            ((FillLayouts.FrameLayout) view).fillWidth = fillWidth;
            ((FillLayouts.FrameLayout) view).fillHeight = fillHeight;
        }
        if (colors != null || strokeWidth > 0) {
            GradientDrawable d = new GradientDrawable();
            if (colors == null) d.setColor(0);
            else if (colors.length == 1) d.setColor(colors[0]);
            else { d.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM); d.setColors(colors); }
            d.setCornerRadius(radius);
            if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
            view.setBackground(d);
        }
        view.setPadding(view.getPaddingLeft() + padding[0], view.getPaddingTop() + padding[1],
                view.getPaddingRight() + padding[2], view.getPaddingBottom() + padding[3]);
        if (description != null) view.setContentDescription(description);
        if (onClick != null) {
            final Object handler = onClick;
            // A disabled clickable has no click action, as in Compose.
            view.setOnClickListener(v -> { if (v.isEnabled()) call(handler); });
            view.setClickable(true);
            view.setEnabled(enabled);
        }
    }

    /** The layout params for the view inside the given parent. */
    ViewGroup.LayoutParams paramsIn(ViewGroup parent, int parentGravity) {
        // A layout group fills by itself (FillLayouts), so that a parent that wraps grows to the room offered.
        int fill = view instanceof FillLayouts.LinearLayout || view instanceof FillLayouts.FrameLayout
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int w = fillWidth ? fill : width;
        int h = fillHeight ? fill : height;
        ViewGroup.MarginLayoutParams p;
        if (parent instanceof LinearLayout) {
            boolean row = ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(row && weight > 0 ? 0 : w, !row && weight > 0 ? 0 : h, weight);
            lp.gravity = gravity;
            p = lp;
        } else {
            p = new FrameLayout.LayoutParams(w, h, gravity != -1 ? gravity : parentGravity != -1 ? parentGravity : Gravity.TOP | Gravity.START);
        }
        p.setMargins(margin[0], margin[1], margin[2], margin[3]);
        p.setMarginStart(margin[0]);
        p.setMarginEnd(margin[2]);
        return p;
    }

    /** Runs a click or change handler of any of the callback shapes the screens pass. */
    public static void call(Object handler) {
        if (handler instanceof kotlin.jvm.functions.Function0) ((kotlin.jvm.functions.Function0) handler).invoke();
        else if (handler instanceof Runnable) ((Runnable) handler).run();
    }

    /** Calls a one-argument handler (a plain cast: some handlers are also no-argument functions). */
    public static Object call(Object handler, Object argument) { return ((kotlin.jvm.functions.Function1) handler).invoke(argument); }

    /** Compose colour (packed long) to an Android colour int. */
    static int argb(long color) { return (int) (color >>> 32); }
}
