// Part of the plain Compose stand-in renderer: the node a Switch/Checkbox emits, shown as an android.widget.Switch
// whose change reaches the callback.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

public class SwitchNode extends UiNode {
    boolean checked, enabled = true;
    Object onCheckedChange;

    @Override protected View createView(Context context) {
        Switch view = new Switch(context);
        view.setChecked(checked);
        view.setEnabled(enabled);
        final Object callback = onCheckedChange;
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (callback instanceof kotlin.jvm.functions.Function1) ((kotlin.jvm.functions.Function1) callback).invoke(isChecked);
        });
        return view;
    }
}
