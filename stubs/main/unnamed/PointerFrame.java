// Stand-in for Compose's PointerEvent (its changes and type).
package unnamed;

import java.util.List;

public class PointerFrame {
    public final List<PointerChange> changes;
    public final int type;

    public PointerFrame(List<PointerChange> changes, int type) {
        this.changes = changes;
        this.type = type;
    }
}
