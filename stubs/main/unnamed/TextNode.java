// Part of the plain Compose stand-in renderer: the node a Text composable emits, shown as a TextView.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextNode extends UiNode {
    CharSequence text = "";
    long color, fontSize;
    boolean bold;
    int maxLines;

    @Override protected View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(ViewLook.argb(color));
        float sp = ComposeNodes.spValue(fontSize);
        if (sp > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        if (maxLines > 0 && maxLines < Integer.MAX_VALUE) {
            view.setMaxLines(maxLines);
            // Any line limit gets an end ellipsis here, while Compose's Text clips overflow by
            // default (TextOverflow.Clip).
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        return view;
    }
}
