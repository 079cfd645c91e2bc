// Stand-in for a Compose gesture target: its status and axis.
package unnamed;

public class GestureTarget {
    public String status;
    public Axis axis;
    public Object status() { return status; }
    public Axis axis() { return axis; }
}
