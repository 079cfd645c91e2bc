// Stand-in for Compose's Alignment.Vertical: an Android gravity.
package unnamed;

public class VerticalAlign {
    public final int gravity;

    public VerticalAlign(int gravity) { this.gravity = gravity; }
}
