// Stand-in for Compose's Android graphics layer (transform ops on a Canvas, packed size).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public class RenderObject {
    public final Context context;
    private final Canvas canvas = new Canvas();
    private long size;

    public RenderObject(Context context, Object first, Object second, byte kind) { this.context = context; }

    public Canvas transform() { return canvas; }

    public long size() { return size; }

    public void setSize(long size) { this.size = size; }
}
