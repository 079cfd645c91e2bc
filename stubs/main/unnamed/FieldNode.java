// Part of the plain Compose stand-in renderer: the node a text field emits, shown as an EditText whose edits
// reach the field's value-change callback; unset colours come from the theme.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class FieldNode extends UiNode {
    String value = "", hint;
    long color;
    Object onValueChange;

    @Override protected View createView(Context context) {
        EditText view = new EditText(context);
        view.setText(value);
        view.setSelection(value.length());
        if (hint != null) view.setHint(hint);
        ThemeColors theme = (ThemeColors) ThemeLocals.colors.defaultValue;
        view.setTextColor(ViewLook.argb(color != 0L ? color : theme.textPrimary));
        view.setHintTextColor(ViewLook.argb(theme.textSecondary));
        final Object callback = onValueChange;
        view.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                if (callback instanceof kotlin.jvm.functions.Function1) ((kotlin.jvm.functions.Function1) callback).invoke(s.toString());
            }
        });
        return view;
    }
}
