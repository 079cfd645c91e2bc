// Stand-in for Compose's AndroidWindowInsets: one inset type (e.g. system bars) and its current edges in px.
package unnamed;

import android.graphics.Insets;

public final class InsetsValue {
    public final int type;
    public final String name;
    public volatile Insets insets = Insets.NONE;

    public InsetsValue(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
