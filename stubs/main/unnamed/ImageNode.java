// Part of the plain Compose stand-in renderer: the node an Image or Icon composable emits, shown as an ImageView
// with the painter's drawable, tinted, and the content description.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

public class ImageNode extends UiNode {
    ImagePainter painter;
    String description;
    long tint;

    @Override protected View createView(Context context) {
        ImageView view = new ImageView(context);
        if (painter != null && painter.resId != 0) view.setImageResource(painter.resId);
        view.setContentDescription(description);
        if (tint != 0L) view.setImageTintList(ColorStateList.valueOf(ViewLook.argb(tint)));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setAdjustViewBounds(true);
        return view;
    }
}
