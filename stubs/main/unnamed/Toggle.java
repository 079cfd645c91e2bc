// Stand-in for a Compose boolean state read by ResumableTask (State<Boolean>).
package unnamed;

public class Toggle {
    public boolean on;
    public boolean isOn() { return on; }
}
