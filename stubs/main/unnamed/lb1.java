// Stand-in for a Compose context menu item key (its index).
package unnamed;

public class lb1 {
    public final int index;
    public lb1(int index) { this.index = index; }
}
