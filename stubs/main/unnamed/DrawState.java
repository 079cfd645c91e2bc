// Stand-in for Compose's DrawContext as a draw sees it: size, canvas and transform.
package unnamed;

public class DrawState {
    public final byte kind;
    public long size;
    public final android.graphics.Canvas canvas = new android.graphics.Canvas();
    public Object transform;
    public DrawState(byte kind) { this.kind = kind; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public android.graphics.Canvas getCanvas() { return canvas; }
}
