// Stand-in for Compose's context menu item list.
package unnamed;

public class iy0 {
    public final java.util.List<nw1> items = new java.util.ArrayList<>();
    public void a(nw1 item) { items.add(item); }
}
