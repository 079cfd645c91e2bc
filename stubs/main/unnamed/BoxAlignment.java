// Stand-in for Compose's two-axis Alignment (Box content alignment): an Android gravity.
package unnamed;

public class BoxAlignment {
    public final int gravity;

    public BoxAlignment(int gravity) { this.gravity = gravity; }
}
