// Stand-in for Compose's Alignment.Horizontal: an Android gravity.
package unnamed;

public class HorizontalAlign {
    public final int gravity;

    public HorizontalAlign(int gravity) { this.gravity = gravity; }
}
